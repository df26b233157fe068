/*
 * Stand-in for a task library's finished task (not served here): its value or its failure.
 */
package asyncwork;

public final class TaskResult {
    public final Object value;
    public final Exception failure;

    public TaskResult(Object value, Exception failure) {
        this.value = value;
        this.failure = failure;
    }
}
