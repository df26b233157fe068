/*
 * Holds two values, either of which may be null, and builds its equality, hash and "(first,
 * second)" text from both of them.
 */
package result;

import checks.Checks;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A a, B b) {
        this.first = a;
        this.second = b;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        if (!Checks.areEqual(this.first, pair.first)) {
            return false;
        }
        if (!Checks.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = 0;
        A a = this.first;
        // A null component counts as 0; the result is the first hash times 31 plus the second,
        // e.g. 2 and 5 give 67.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        if (b != null) {
            i = b.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
