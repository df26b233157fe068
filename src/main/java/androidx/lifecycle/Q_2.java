/*
 * Short name for lifecycleScope: c gives the owner's lifecycle coroutine scope.
 */
package androidx.lifecycle;

public final class Q_2 {
    private Q_2() {
    }

    public static LifecycleCoroutineScope c(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
