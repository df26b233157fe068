/*
 * Reports a stored exception through reply as a "SERVER_START_FAILED" error with its message and
 * the string b5.b returns for it. h binds a copy to the given completion through b and runs m on
 * it.
 */
package app.vlc.player;

import Q1.b5;
import Q1.d5;
import io.flutter.plugin.common.MethodChannel;
import result.h_2;
import e3.d_2;
import g3.g_2;
import n3.p_2;

public final class ReportServerStartFailure extends g_2 implements p_2 {
    public final MethodChannel.Result reply;
    public final Exception error;

    public ReportServerStartFailure(MethodChannel.Result reply, Exception error, d_2 completion) {
        super(2, completion);
        this.reply = reply;
        this.error = error;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new ReportServerStartFailure(reply, error, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        ReportServerStartFailure job = (ReportServerStartFailure) b((d_2) completion, scope);
        h_2 done = h_2.a;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        // d5.b receives the incoming result first; error itself is fixed at construction and read
        // only after that call.
        d5.b(result);
        String message = error.getMessage();
        String stackTrace = b5.b(error);
        reply.error("SERVER_START_FAILED", message, stackTrace);
        return h_2.a;
    }
}
