/*
 * Computes a value from a Producer on first request and caches it. Double-checked locking makes
 * concurrent callers wait on one lock, so the producer runs only until it first returns.
 */
package result;

import checks.Checks;
import functions.Producer;

import java.io.Serializable;

public final class Lazy implements Serializable {

    public Producer initializer;
    /**
     * Starts as the uninitialized sentinel; volatile lets the unlocked first read in getValue see
     * a value written inside the lock.
     */
    public volatile Object value = UninitializedValue.INSTANCE;
    public final Object lock;

    public Lazy(Producer initializer) {
        this.initializer = initializer;
        this.lock = this;
    }

    /**
     * Returns the value, computing it with the initializer once, under the lock, on first access.
     */
    public Object getValue() {
        Object _v1 = value;
        if (_v1 != UninitializedValue.INSTANCE) {
            return _v1;
        }
        synchronized (lock) {
            Object _v2 = value;
            if (_v2 != UninitializedValue.INSTANCE) {
                return _v2;
            }
            Producer initializer = this.initializer;
            Checks.checkNotNull(initializer);
            Object value = initializer.produce();
            this.value = value;
            // Dropping the producer after use frees it for garbage collection; if produce throws,
            // value stays the sentinel and the next call tries again.
            this.initializer = null;
            return value;
        }
    }

    @Override
    public String toString() {
        return value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

}
