/*
 * Stand-in for the code scanner library's scanner (not served here): it scans on a worker thread,
 * and close shuts that worker down so no later scan can start.
 */
package scanimpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import scanning.CodeScanner;

public final class CodeScannerImpl implements CodeScanner {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void close() {
        worker.shutdownNow();
    }
}
