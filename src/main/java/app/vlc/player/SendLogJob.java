/*
 * Forwards a stored log string to reply. h creates a copy tied to the given completion through
 * b, runs its m with Unit.INSTANCE, then returns Unit.INSTANCE to the caller.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import kotlin.ResultKt;
import kotlin.Unit;
import e3.d_2;
import g3.g_2;
import n3.p_2;

public final class SendLogJob extends g_2 implements p_2 {
    public final MethodChannel.Result reply;
    public final String log;

    public SendLogJob(MethodChannel.Result reply, String log, d_2 completion) {
        super(2, completion);
        this.reply = reply;
        this.log = log;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        // Every copy shares the same reply and log, since both fields are final.
        return new SendLogJob(reply, log, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        SendLogJob job = (SendLogJob) b((d_2) completion, scope);
        Unit done = Unit.INSTANCE;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        reply.success(log);
        return Unit.INSTANCE;
    }
}
