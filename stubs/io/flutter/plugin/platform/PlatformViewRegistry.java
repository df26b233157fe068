/*
 * Stand-in for Flutter's platform view registry (the Flutter engine is not served here): the
 * factories by view type, and the views the engine made with them by id.
 */
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    public PlatformView create(Context context, String viewTypeId, int id, Object args) {
        PlatformViewFactory factory = factories.get(viewTypeId);
        if (factory == null) {
            throw new IllegalStateException("No factory registered for view type " + viewTypeId);
        }
        PlatformView view = factory.create(context, id, args);
        views.put(id, view);
        return view;
    }

    public void dispose(int id) {
        PlatformView view = views.remove(id);
        if (view == null) {
            throw new IllegalStateException("No platform view with id " + id);
        }
        view.dispose();
    }
}
