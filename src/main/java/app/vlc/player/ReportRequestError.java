/*
 * Sends a stored exception to reply as a "REQUEST_FAILED" error, passing its message and the
 * stack trace string. h copies the job onto the given completion through b and runs m on
 * the copy.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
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
        Unit done = Unit.INSTANCE;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        String message = error.getMessage();
        String stackTrace = ExceptionsKt.stackTraceToString(error);
        // ReportRequestFailure and ReportStreamFailure send this same code, so the receiver sees
        // identical calls from all three.
        reply.error("REQUEST_FAILED", message, stackTrace);
        return Unit.INSTANCE;
    }
}
