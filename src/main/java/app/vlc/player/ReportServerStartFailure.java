/*
 * Reports a stored exception through reply as a "SERVER_START_FAILED" error with its message and
 * its stack trace string. h binds a copy to the given completion through b and runs m on
 * it.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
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
        Unit done = Unit.INSTANCE;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        // The incoming result is checked first; error itself is fixed at construction and read
        // only after that call.
        ResultKt.throwOnFailure(result);
        String message = error.getMessage();
        String stackTrace = ExceptionsKt.stackTraceToString(error);
        reply.error("SERVER_START_FAILED", message, stackTrace);
        return Unit.INSTANCE;
    }
}
