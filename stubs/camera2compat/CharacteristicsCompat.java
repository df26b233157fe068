/*
 * Stand-in for a camera library's characteristics wrapper (not served here): get reads a key
 * from Android's CameraCharacteristics and keeps the value for later reads.
 */
package camera2compat;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;
import java.util.Map;

public final class CharacteristicsCompat {
    private final CameraCharacteristics characteristics;
    private final Map<CameraCharacteristics.Key<?>, Object> values = new HashMap<>();

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public synchronized Object get(CameraCharacteristics.Key<?> key) {
        if (!values.containsKey(key)) {
            values.put(key, characteristics.get(key));
        }
        return values.get(key);
    }
}
