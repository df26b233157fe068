/*
 * Reports a stored exception through reply as an "IMAGE_CACHE_FAILED" error with only its message.
 * h rebinds a copy to the given completion through b and runs m on that copy with Unit.INSTANCE.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import kotlin.ResultKt;
import kotlin.Unit;
import e3.d_2;
import g3.g_2;
import n3.p_2;

public final class ReportImageCacheFailure extends g_2 implements p_2 {
    public final MethodChannel.Result reply;
    public final Exception error;

    public ReportImageCacheFailure(MethodChannel.Result reply, Exception error, d_2 completion) {
        super(2, completion);
        this.reply = reply;
        this.error = error;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new ReportImageCacheFailure(reply, error, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        ReportImageCacheFailure job = (ReportImageCacheFailure) b((d_2) completion, scope);
        Unit done = Unit.INSTANCE;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        String message = error.getMessage();
        // Unlike the other failure reports, no stack trace is built here; the third argument is
        // always null.
        reply.error("IMAGE_CACHE_FAILED", message, null);
        return Unit.INSTANCE;
    }
}
