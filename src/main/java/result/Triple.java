/*
 * Holds three values and builds its component-wise equality, combined hash and "(a, b, c)" text
 * from all of them. The constructor needs a Surface as the first component, while the other two
 * may be any object.
 */
package result;

import android.view.Surface;

import checks.Checks;

import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Surface first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple)obj;
        // Components are compared in order; the first mismatch returns false.
        if (!Checks.areEqual(this.first, triple.first)) {
            return false;
        }
        if (!Checks.areEqual(this.second, triple.second)) {
            return false;
        }
        if (!Checks.areEqual(this.third, triple.third)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // we have 3 nullable values here
        int thirdHash = 0;// hashing null == 0
        Object element = this.first;
        // Hash is ((first*31) + second)*31 + third, e.g. component hashes 1, 2 and 3 give
        // (31+2)*31+3 = 1026.
        int hash = (element == null ? 0 : element.hashCode()) * 31;
        element = this.second;
        hash = (hash + (element == null ? 0 : element.hashCode())) * 31;
        element = this.third;
        if (element != null) {
            thirdHash = element.hashCode();
        }
        hash += thirdHash;
        return hash;
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
