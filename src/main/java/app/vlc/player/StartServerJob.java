/*
 * Starts the library's server from the config bytes, then answers "Server starting..." or a
 * SERVER_START_FAILED error on the main dispatcher.
 */
package app.vlc.player;

import io.flutter.plugin.common.MethodChannel;
import e3.d_2;
import g3.g_2;

import lorralio.Lorralio;

public final class StartServerJob extends ReplyOnMainJob {
    public final MethodChannel.Result reply;
    public final byte[] data;

    public StartServerJob(MethodChannel.Result reply, d_2 completion, byte[] data) {
        super(completion);
        this.reply = reply;
        this.data = data;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new StartServerJob(reply, completion, data);
    }

    @Override
    protected g_2 work() {
        try {
            Lorralio.startServer(data);
            return new AnnounceServerStartJob(reply, null);
        } catch (Exception e) {
            return new ReportServerStartFailure(reply, e, null);
        }
    }
}
