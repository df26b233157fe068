/*
 * Hands a stored byte array to reply when m runs. h makes a copy bound to the given completion
 * through b, runs it with Unit.INSTANCE and returns Unit.INSTANCE.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import kotlin.ResultKt;
import kotlin.Unit;
import e3.d_2;
import g3.g_2;
import n3.p_2;

public final class SendBytesJob extends g_2 implements p_2 {
    public final MethodChannel.Result reply;

    public final byte[] bytes;

    public SendBytesJob(MethodChannel.Result reply, d_2 completion, byte[] bytes) {
        super(2, completion);
        this.reply = reply;
        this.bytes = bytes;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new SendBytesJob(reply, completion, bytes);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        SendBytesJob job = (SendBytesJob) b((d_2) completion, scope);
        Unit done = Unit.INSTANCE;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        // bytes goes to d as it stands, null included; there is no "EMPTY_RESPONSE" branch here.
        reply.success(bytes);
        return Unit.INSTANCE;
    }
}
