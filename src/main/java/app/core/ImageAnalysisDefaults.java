/*
 * Builds the default image-analysis configuration once, during class initialisation, from a mode-0
 * provider. It passes in a 640x480 size, a VGA-based resolution spec using the default ratio
 * strategy, the image-analysis capture type and the standard color range, then wraps the result as
 * H_2 in DEFAULT_CONFIG.
 */
package app.core;

import android.util.Size;

import androidx.camera.core.impl.H_2;
import androidx.camera.core.impl.J_2;
import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.Q_2;
import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.o0_2;

public final class ImageAnalysisDefaults {

    public static final H_2 DEFAULT_CONFIG;

    static {
        ImageAnalysisConfigProvider imageAnalysisConfigProvider = new ImageAnalysisConfigProvider(0);
        Size size = new Size(640, 480);
        ColorRange identifier = ColorRange.STANDARD;
        resolution.RatioStrategy sizeStrategy = resolution.RatioStrategy.DEFAULT;
        resolution.ResolutionSpec resolutionSpec = new resolution.ResolutionSpec(sizeStrategy, new resolution.SizeRule(sizes.SizeConstants.VGA), 0);
        Q_2 config = imageAnalysisConfigProvider.config;
        config.m(K_2.v, size);
        config.m(m0_2.E, 1);
        config.m(K_2.q, 0);
        config.m(K_2.y, resolutionSpec);
        o0_2 captureType = o0_2.IMAGE_ANALYSIS;
        config.m(m0_2.J, captureType);
        // Only the STANDARD color range is accepted; any other value throws before it reaches the
        // config.
        if (!identifier.equals(ColorRange.STANDARD)) {
            throw new UnsupportedOperationException("ImageAnalysis currently only supports SDR");
        }
        config.m(J_2.p, identifier);
        DEFAULT_CONFIG = new H_2(U_2.d(config));
    }
}
