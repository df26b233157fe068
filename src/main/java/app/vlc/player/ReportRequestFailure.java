/*
 * Reports a stored exception through reply as a "REQUEST_FAILED" error, with the exception's
 * message and its stack trace string. h copies the job through b with the given
 * completion, then runs m on the copy.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import e3.d_2;
import g3.g_2;
import n3.p_2;

public final class ReportRequestFailure extends g_2 implements p_2 {
    public final MethodChannel.Result reply;
    public final Exception error;

    public ReportRequestFailure(MethodChannel.Result reply, Exception error, d_2 completion) {
        super(2, completion);
        this.reply = reply;
        this.error = error;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new ReportRequestFailure(reply, error, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        ReportRequestFailure job = (ReportRequestFailure) b((d_2) completion, scope);
        Unit done = Unit.INSTANCE;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        String message = error.getMessage();
        // getMessage may return null, and that null is passed on to reply.error unchanged.
        String stackTrace = ExceptionsKt.stackTraceToString(error);
        reply.error("REQUEST_FAILED", message, stackTrace);
        return Unit.INSTANCE;
    }
}
