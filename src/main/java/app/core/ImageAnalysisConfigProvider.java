/*
 * Prepares use-case configuration in one of two modes: mode 1 is bound to PreviewStream and any
 * other mode to FrameAnalysis. The constructor rejects a config already tied to the other target
 * class, then supplies the target class and, if none is present, a unique target name. a() returns
 * the config unchanged, and b() wraps U_2.d(config) in a mode-dependent type.
 */
package app.core;

import androidx.camera.core.impl.H_2;
import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.P_2;
import androidx.camera.core.impl.Q_2;
import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.V_2;
import androidx.camera.core.impl.l0_2;
import androidx.camera.core.impl.m0_2;

import java.util.UUID;

import options.TargetOptions;

public final class ImageAnalysisConfigProvider implements l0_2 {
    public int mode;
    public final Q_2 config;

    /**
     * Starts from Q_2.i() and folds the mode to 0 or 1: 1 stays 1, and any other value, such as 5,
     * becomes 0, which later makes b() pick H_2.
     */
    public ImageAnalysisConfigProvider(int mode) {
        this(Q_2.i(), mode != 1 ? 0 : 1);
    }

    @Override
    public final P_2 a() {
        switch (this.mode) {
        }
        return this.config;
    }

    /**
     * Mode 0 gives an H_2 and every other mode a V_2. A provider built with the two-argument
     * constructor and mode 2 therefore targets FrameAnalysis yet returns V_2.
     */
    @Override
    public final m0_2 b() {
        switch (this.mode) {
            case 0:
                return new H_2(U_2.d(this.config));
            default:
                return new V_2(U_2.d(this.config));
        }
    }

    /**
     * Mode 1 targets {@link PreviewStream}; any other mode targets {@link FrameAnalysis}.
     */
    public ImageAnalysisConfigProvider(Q_2 config, int mode) {
        this.mode = mode;
        this.config = config;
        switch (mode) {
            case 1: {
                Object obj;
                Object targetClass;
                // An IllegalArgumentException from a(...) is treated like a null result, so an
                // absent option does not fail construction.
                try {
                    targetClass = config.a(TargetOptions.targetClass);
                } catch (IllegalArgumentException unused) {
                    targetClass = null;
                }
                Class cls = (Class) targetClass;
                // A target class already present must be PreviewStream, and any other class
                // throws. A missing class is not an error and is supplied next.
                if (cls != null && !cls.equals(PreviewStream.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                }
                config.m(TargetOptions.targetClass, PreviewStream.class);
                try {
                    obj = config.a(TargetOptions.targetName);
                } catch (IllegalArgumentException unused) {
                    obj = null;
                }
                // A name supplied by the caller is kept. Only a missing name is replaced by the
                // canonical class name, a dash and a random UUID, which keeps names distinct
                // across providers.
                if (obj == null) {
                    config.m(TargetOptions.targetName, PreviewStream.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                config.m(K_2.t, 2);
                return;
            }
            default: {
                Object obj2;
                Object targetClass2;
                try {
                    targetClass2 = config.a(TargetOptions.targetClass);
                } catch (IllegalArgumentException unused) {
                    targetClass2 = null;
                }
                Class cls2 = (Class) targetClass2;
                if (cls2 != null && !cls2.equals(FrameAnalysis.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls2);
                }
                config.m(TargetOptions.targetClass, FrameAnalysis.class);
                try {
                    obj2 = config.a(TargetOptions.targetName);
                } catch (IllegalArgumentException unused) {
                    obj2 = null;
                }
                if (obj2 == null) {
                    config.m(TargetOptions.targetName, FrameAnalysis.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                return;
            }
        }
    }
}
