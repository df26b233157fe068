/*
 * Stand-in for the Go side of lorralio.ConnectionManager (the Go library is not served here), a
 * Robolectric shadow: start and stop connect and disconnect remote mode in ShadowLorralio.
 */
package lorralio;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ConnectionManager.class)
public class ShadowConnectionManager {
    @Implementation
    protected void start() {
        ShadowLorralio.connect(true);
    }

    @Implementation
    protected void stop() {
        ShadowLorralio.connect(false);
    }
}
