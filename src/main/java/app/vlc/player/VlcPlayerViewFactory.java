/*
 * Builds a new VlcVideoView per create call, passing the context, the id and the messenger saved
 * at construction.
 */
package app.vlc.player;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public final class VlcPlayerViewFactory extends PlatformViewFactory {
    public final BinaryMessenger messenger;

    public VlcPlayerViewFactory(final BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
    }

    @Override
    public final PlatformView create(final Context context, int id, Object args) {
        Map creationParams = (Map) args;
        // Nothing is cached, so two calls with the same id yield two separate views.
        return new VlcVideoView(context, messenger, id);
    }
}
