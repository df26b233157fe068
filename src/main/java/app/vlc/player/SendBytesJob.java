/*
 * Hands a stored byte array to reply.success when m runs. h makes a copy bound to the given completion
 * through b, runs it with h_2.a and returns h_2.a.
 */
package app.vlc.player;

import Q1.d5;
import io.flutter.plugin.common.MethodChannel;
import result.h_2;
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
        h_2 done = h_2.a;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        d5.b(result);
        // bytes goes to d as it stands, null included; there is no "EMPTY_RESPONSE" branch here.
        reply.success(bytes);
        return h_2.a;
    }
}
