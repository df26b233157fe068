/*
 * Stand-in for the transport library's database task (not served here).
 */
package guard;

public interface GuardedTask {
    Object runDatabaseTask();
}
