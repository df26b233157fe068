/*
 * Stand-in for a camera library's mutable option bundle (not served here): i makes an empty one,
 * m stores an option, a reads one.
 */
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Q_2 implements P_2 {
    final Map<String, Object> options = new LinkedHashMap<>();

    public static Q_2 i() {
        return new Q_2();
    }

    public void m(String key, Object value) {
        options.put(key, value);
    }

    @Override
    public Object a(String key) {
        if (!options.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return options.get(key);
    }
}
