/*
 * Sends the request bytes through the library, then answers with its bytes (EMPTY_RESPONSE when
 * there are none) or a REQUEST_FAILED error on the main dispatcher.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import e3.d_2;
import g3.g_2;

import lorralio.Lorralio;

public final class RequestJob extends ReplyOnMainJob {
    public final MethodChannel.Result reply;
    public final byte[] data;

    public RequestJob(MethodChannel.Result reply, d_2 completion, byte[] data) {
        super(completion);
        this.reply = reply;
        this.data = data;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new RequestJob(reply, completion, data);
    }

    @Override
    protected g_2 work() {
        try {
            return new RespondWithBytesJob(reply, null, Lorralio.request(data));
        } catch (Exception e) {
            return new ReportRequestFailure(reply, e, null);
        }
    }
}
