/*
 * Gives a helper that pulls the Throwable out of a result object when that object is a Failure.
 */
package result;

import java.io.Serializable;

public abstract class Result<T> implements Serializable {

    public static final Throwable exceptionOrNull(Object result) {
        Throwable th = null;
        // Any other object, null included, is treated as success and yields null.
        if (result instanceof Failure) {
            th = ((Failure) result)
                    .exception;
        }
        return th;
    }
}
