/*
 * Asks the library for a URL that plays the file, then answers with it or a GET_FILE_FAILED
 * error on the main dispatcher.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import e3.d_2;
import g3.g_2;

import lorralio.Lorralio;

public final class FilePlayUrlJob extends ReplyOnMainJob {
    public final MethodChannel.Result reply;
    public final byte[] data;

    public FilePlayUrlJob(MethodChannel.Result reply, d_2 completion, byte[] data) {
        super(completion);
        this.reply = reply;
        this.data = data;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new FilePlayUrlJob(reply, completion, data);
    }

    @Override
    protected g_2 work() {
        try {
            return new SendStatusJob(reply, Lorralio.getFilePlayURL(data), null);
        } catch (Exception e) {
            return new ReportGetFileFailure(reply, e, null);
        }
    }
}
