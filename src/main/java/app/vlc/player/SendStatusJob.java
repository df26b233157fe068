/*
 * Delivers a stored status string to reply.success when m runs. h makes a copy bound to the given
 * completion through b, runs it at once with h_2.a and returns h_2.a.
 */
package app.vlc.player;

import Q1.d5;
import io.flutter.plugin.common.MethodChannel;
import result.h_2;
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
        h_2 done = h_2.a;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        // d5.b receives the incoming result before the status is sent.
        d5.b(result);
        reply.success(status);
        return h_2.a;
    }
}
