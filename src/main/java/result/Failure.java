/*
 * Wraps a Throwable as a serializable value, so a failed outcome can be stored wherever a plain
 * result object goes. Equality and hash are taken from the wrapped Throwable.
 */
package result;

import checks.Checks;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        Checks.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public boolean equals(Object obj) {
        if ((obj instanceof Failure) && Checks.areEqual(this.exception, ((Failure) obj).exception)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Reads the exception without a null check, so this relies on the constructor's parameter
        // check having run.
        return this.exception.hashCode();
    }

    public String toString() {
        return "Failure(" + this.exception + ')';
    }
}
