/*
 * Base of the jobs that call the library on the IO dispatcher and then answer once on the main
 * dispatcher: m runs work() for the reply job, and hands that job to withContext(Main). Label 0
 * starts the work; label 1 resumes after the reply has run.
 */
package app.vlc.player;

import kotlin.ResultKt;
import kotlin.Unit;
import e3.d_2;
import g3.g_2;
import n3.p_2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class ReplyOnMainJob extends g_2 implements p_2 {
    public int label;

    protected ReplyOnMainJob(d_2 completion) {
        super(2, completion);
    }

    /** Calls the library and returns the job that answers on the main dispatcher. */
    protected abstract g_2 work();

    @Override
    public final Object h(Object scope, Object completion) {
        return ((ReplyOnMainJob) b((d_2) completion, scope)).m(Unit.INSTANCE);
    }

    @Override
    public final Object m(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                Object answered = BuildersKt.withContext(Dispatchers.getMain(), (Function2) work(), this);
                if (answered == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return answered;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
