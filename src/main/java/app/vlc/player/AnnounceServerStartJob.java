/*
 * Sends the fixed text "Server starting..." through reply when m runs. h copies the job through
 * b onto the given completion, runs the copy's m with Unit.INSTANCE and returns Unit.INSTANCE.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import kotlin.ResultKt;
import kotlin.Unit;
import e3.d_2;
import g3.g_2;
import n3.p_2;

public final class AnnounceServerStartJob extends g_2 implements p_2 {
    public final MethodChannel.Result reply;

    public AnnounceServerStartJob(MethodChannel.Result reply, d_2 completion) {
        super(2, completion);
        this.reply = reply;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        // Only reply is carried over; the second argument of b is ignored.
        return new AnnounceServerStartJob(reply, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        AnnounceServerStartJob job = (AnnounceServerStartJob) b((d_2) completion, scope);
        Unit done = Unit.INSTANCE;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        reply.success("Server starting...");
        return Unit.INSTANCE;
    }
}
