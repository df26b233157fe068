/*
 * Sentinel that marks a Lazy whose value has not been computed yet.
 */
package result;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
