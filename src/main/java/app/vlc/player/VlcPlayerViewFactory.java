/*
 * Builds a new VlcVideoView on each call to a, passing the context, the id and the messenger saved
 * at construction.
 */
package app.vlc.player;

import android.content.Context;

import java.util.Map;

public final class VlcPlayerViewFactory extends io.flutter.plugin.platform.g_2 {
    public final T2.f_2 messenger;

    public VlcPlayerViewFactory(final T2.f_2 messenger) {
        super();
        T2.s_2 codec = T2.s_2.a;
        this.messenger = messenger;
    }

    @Override
    public final io.flutter.plugin.platform.f_2 a(final Context context, int id, Object args) {
        Map creationParams = (Map) args;
        // Nothing is cached, so two calls with the same id yield two separate views.
        return new VlcVideoView(context, messenger, id);
    }
}
