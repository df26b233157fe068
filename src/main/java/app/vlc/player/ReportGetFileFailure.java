/*
 * Reports a stored exception through reply as a "GET_FILE_FAILED" error carrying its message and
 * the string b5.b returns for it. h rebinds a copy to the given completion through b and runs m on
 * that copy.
 */
package app.vlc.player;

import Q1.b5;
import Q1.d5;
import io.flutter.plugin.common.MethodChannel;
import result.h_2;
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
        h_2 done = h_2.a;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        d5.b(result);
        String message = error.getMessage();
        String stackTrace = b5.b(error);
        // The code string is all that sets this apart from the request-failure jobs, which send
        // "REQUEST_FAILED".
        reply.error("GET_FILE_FAILED", message, stackTrace);
        return h_2.a;
    }
}
