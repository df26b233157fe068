/*
 * Answers through reply with the stored bytes, or with an "EMPTY_RESPONSE" error when the array is
 * null. h builds a copy bound to the given completion through b, then runs m on that copy with
 * Unit.INSTANCE.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import kotlin.ResultKt;
import kotlin.Unit;
import e3.d_2;
import g3.g_2;
import n3.p_2;

public final class RespondWithBytesJob extends g_2 implements p_2 {
    public final byte[] bytes;
    public final MethodChannel.Result reply;

    public RespondWithBytesJob(MethodChannel.Result reply, d_2 completion, byte[] bytes) {
        super(2, completion);
        this.bytes = bytes;
        this.reply = reply;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new RespondWithBytesJob(reply, completion, bytes);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        RespondWithBytesJob job = (RespondWithBytesJob) b((d_2) completion, scope);
        Unit done = Unit.INSTANCE;
        job.m(done);
        return done;
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        Unit done = Unit.INSTANCE;
        MethodChannel.Result target = reply;
        byte[] it = bytes;
        Unit sent;
        if (it != null) {
            target.success(it);
            sent = done;
        } else {
            sent = null;
        }

        // sent stays null only when bytes was null, so exactly one call on target happens: d with
        // the data, or a with the error code.
        if (sent == null) {
            target.error("EMPTY_RESPONSE", "No content", null);
        }

        return done;
    }
}
