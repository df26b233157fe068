/*
 * Stand-in for a camera library's use case config builder (not served here): a gives the
 * mutable config, b the finished use case config.
 */
package androidx.camera.core.impl;

public interface l0_2 {
    P_2 a();

    m0_2 b();
}
