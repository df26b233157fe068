/*
 * Passes a stored string to reply.success once m runs. h clones the job through b with the new
 * completion and runs the clone's m with Unit.INSTANCE, returning that same value.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import kotlin.ResultKt;
import kotlin.Unit;
import e3.d_2;
import g3.g_2;
import n3.p_2;

public final class SendMessageJob extends g_2 implements p_2 {
    public final MethodChannel.Result reply;
    public final String message;

    public SendMessageJob(MethodChannel.Result reply, String message, d_2 completion) {
        super(2, completion);
        this.reply = reply;
        this.message = message;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        // The second argument is ignored; only completion differs between the copy and this job.
        return new SendMessageJob(reply, message, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        SendMessageJob job = (SendMessageJob) b((d_2) completion, scope);
        Unit done = Unit.INSTANCE;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        reply.success(message);
        return Unit.INSTANCE;
    }
}
