/*
 * Stand-in for a task library's completion listener (not served here).
 */
package asyncwork;

public interface CompletionListener {
    void closeScanner(TaskResult result);
}
