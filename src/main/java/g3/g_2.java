/*
 * Short name for Kotlin's suspend lambda base: b is create (completion first), m is
 * invokeSuspend; h (invoke) is declared by each job through n3.p_2.
 */
package g3;

import e3.d_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class g_2 extends SuspendLambda implements d_2 {
    public g_2(int arity, d_2 completion) {
        super(arity, completion);
    }

    public abstract d_2 b(d_2 completion, Object value);

    public abstract Object m(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return b(completion == null || completion instanceof d_2 ? (d_2) completion : new Completion(completion), value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return m(result);
    }

    /** Carries a coroutine library's completion under the short name the jobs take. */
    private static final class Completion implements d_2 {
        private final Continuation<Object> to;

        Completion(Continuation<Object> to) {
            this.to = to;
        }

        @Override
        public CoroutineContext getContext() {
            return to.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            to.resumeWith(result);
        }
    }
}
