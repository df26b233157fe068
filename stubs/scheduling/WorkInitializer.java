/*
 * Stand-in for the transport library's work initializer (not served here).
 */
package scheduling;

public final class WorkInitializer {
    public final Object store;
    public final UploadScheduler scheduler;

    public WorkInitializer(Object store, UploadScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
