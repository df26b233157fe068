/*
 * Stand-in for gomobile's go.Seq (the Go library behind lorralio is not served here): it counts
 * the references held on each numbered object instead of passing them to Go.
 */
package go;

import java.util.HashMap;
import java.util.Map;

public final class Seq {
    private static final Map<Integer, Integer> refs = new HashMap<>();
    private static int lastRefnum;

    private Seq() {
    }

    public interface Proxy {
        int incRefnum();
    }

    public static void touch() {
    }

    /** Numbers a new object on the stand-in's side. */
    public static synchronized int newRefnum() {
        return ++lastRefnum;
    }

    public static synchronized void trackGoRef(int refnum, Proxy proxy) {
        refs.merge(refnum, 1, Integer::sum);
    }

    public static synchronized void incGoRef(int refnum, Proxy proxy) {
        refs.merge(refnum, 1, Integer::sum);
    }

    public static synchronized int refCount(int refnum) {
        return refs.getOrDefault(refnum, 0);
    }
}
