/*
 * Reports a stored exception through reply as a "GET_FILE_FAILED" error carrying its message and
 * its stack trace string. h rebinds a copy to the given completion through b and runs m on
 * that copy.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import e3.d_2;
import g3.g_2;
import n3.p_2;

public final class ReportGetFileFailure extends g_2 implements p_2 {
    public final MethodChannel.Result reply;
    public final Exception error;

    public ReportGetFileFailure(MethodChannel.Result reply, Exception error, d_2 completion) {
        super(2, completion);
        this.reply = reply;
        this.error = error;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new ReportGetFileFailure(reply, error, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        ReportGetFileFailure job = (ReportGetFileFailure) b((d_2) completion, scope);
        Unit done = Unit.INSTANCE;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        String message = error.getMessage();
        String stackTrace = ExceptionsKt.stackTraceToString(error);
        // The code string is all that sets this apart from the request-failure jobs, which send
        // "REQUEST_FAILED".
        reply.error("GET_FILE_FAILED", message, stackTrace);
        return Unit.INSTANCE;
    }
}
