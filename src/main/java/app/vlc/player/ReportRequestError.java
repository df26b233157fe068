/*
 * Sends a stored exception to reply as a "REQUEST_FAILED" error, passing its message and the
 * string b5.b returns for it. h copies the job onto the given completion through b and runs m on
 * the copy.
 */
package app.vlc.player;

import Q1.b5;
import Q1.d5;
import io.flutter.plugin.common.MethodChannel;
import result.h_2;
import e3.d_2;
import g3.g_2;
import n3.p_2;

public final class ReportRequestError extends g_2 implements p_2 {
    public final MethodChannel.Result reply;
    public final Exception error;

    public ReportRequestError(MethodChannel.Result reply, Exception error, d_2 completion) {
        super(2, completion);
        this.reply = reply;
        this.error = error;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new ReportRequestError(reply, error, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        ReportRequestError job = (ReportRequestError) b((d_2) completion, scope);
        h_2 done = h_2.a;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        d5.b(result);
        String message = error.getMessage();
        String stackTrace = b5.b(error);
        // ReportRequestFailure and ReportStreamFailure send this same code, so the receiver sees
        // identical calls from all three.
        reply.error("REQUEST_FAILED", message, stackTrace);
        return h_2.a;
    }
}
