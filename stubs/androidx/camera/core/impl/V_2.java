/*
 * Stand-in for a camera library's preview config (not served here): a use case config over a
 * copy of the options.
 */
package androidx.camera.core.impl;

public final class V_2 extends U_2 implements m0_2 {
    public V_2(U_2 config) {
        super(config.copy());
    }
}
