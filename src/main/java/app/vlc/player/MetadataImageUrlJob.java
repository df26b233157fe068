/*
 * Asks the library for the URL of a metadata image, then answers with it or a REQUEST_FAILED
 * error on the main dispatcher.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import e3.d_2;
import g3.g_2;

import lorralio.Lorralio;

public final class MetadataImageUrlJob extends ReplyOnMainJob {
    public final MethodChannel.Result reply;
    public final byte[] data;

    public MetadataImageUrlJob(MethodChannel.Result reply, d_2 completion, byte[] data) {
        super(completion);
        this.reply = reply;
        this.data = data;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new MetadataImageUrlJob(reply, completion, data);
    }

    @Override
    protected g_2 work() {
        try {
            return new SendLogJob(reply, Lorralio.getImageURLFromMetadataImage(data), null);
        } catch (Exception e) {
            return new ReportStreamFailure(reply, e, null);
        }
    }
}
