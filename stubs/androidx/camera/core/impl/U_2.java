/*
 * Stand-in for a camera library's immutable option bundle (not served here): d copies a bundle,
 * so later changes to the source do not show.
 */
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class U_2 implements P_2 {
    private final Map<String, Object> options;

    U_2(Map<String, Object> options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    java.util.Map<String, Object> copy() {
        return options;
    }

    public static U_2 d(P_2 config) {
        return new U_2(config instanceof U_2 ? ((U_2) config).options : ((Q_2) config).options);
    }

    @Override
    public Object a(String key) {
        if (!options.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return options.get(key);
    }
}
