/*
 * Wraps a native object with start and stop operations; it is built only from an existing
 * reference number, which is registered with Seq on construction.
 */
package lorralio;

import go.Seq;

import java.util.Arrays;

public final class ConnectionManager implements Seq.Proxy {
    private final int refnum;

    static {
        Lorralio.touch();
    }

    public native void start();

    public native void stop();

    public ConnectionManager(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public final int incRefnum() {
        // Raises the reference count through Seq before returning the number to the caller.
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    public boolean equals(Object o) {
        if (o == null || !(o instanceof ConnectionManager)) {
            return false;
        }
        ConnectionManager that = (ConnectionManager) o;
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[0]);
    }

    public String toString() {
        return "ConnectionManager{}";
    }
}
