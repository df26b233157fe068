/*
 * Wraps a native object identified by a reference number, registering it with Seq so the native
 * reference count tracks this proxy.
 */
package lorralio;

import go.Seq;

import java.util.Arrays;

public final class ConnectionAttempt implements Seq.Proxy {
    private final int refnum;

    static {
        Lorralio.touch();
    }

    private static native int __New();

    /**
     * Asks the native side for a new object and registers the number it returns; the other
     * constructor wraps an existing number.
     */
    public ConnectionAttempt() {
        this.refnum = __New();
        Seq.trackGoRef(this.refnum, this);
    }

    public ConnectionAttempt(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    public boolean equals(Object o) {
        if (o == null || !(o instanceof ConnectionAttempt)) {
            return false;
        }
        ConnectionAttempt that = (ConnectionAttempt) o;
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode of an empty array is 1, so every instance hashes to 1, matching equals,
        // which treats any two instances as equal.
        return Arrays.hashCode(new Object[0]);
    }

    public String toString() {
        return "ConnectionAttempt{}";
    }
}
