/*
 * Forwards a stored log string to reply.success. h creates a copy tied to the given completion through
 * b, runs its m with h_2.a, then returns h_2.a to the caller.
 */
package app.vlc.player;

import Q1.d5;
import io.flutter.plugin.common.MethodChannel;
import result.h_2;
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
        h_2 done = h_2.a;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        d5.b(result);
        reply.success(log);
        return h_2.a;
    }
}
