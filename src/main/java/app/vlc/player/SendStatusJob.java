/*
 * Delivers a stored status string to reply.success when m runs. h makes a copy bound to the given
 * completion through b, runs it at once with Unit.INSTANCE and returns Unit.INSTANCE.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import kotlin.ResultKt;
import kotlin.Unit;
import e3.d_2;
import g3.g_2;
import n3.p_2;

public final class SendStatusJob extends g_2 implements p_2 {
    public final MethodChannel.Result reply;

    public final String status;

    public SendStatusJob(MethodChannel.Result reply, String status, d_2 completion) {
        super(2, completion);
        this.reply = reply;
        this.status = status;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new SendStatusJob(reply, status, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        SendStatusJob job = (SendStatusJob) b((d_2) completion, scope);
        Unit done = Unit.INSTANCE;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        // throwOnFailure receives the incoming result before the status is sent.
        ResultKt.throwOnFailure(result);
        reply.success(status);
        return Unit.INSTANCE;
    }
}
