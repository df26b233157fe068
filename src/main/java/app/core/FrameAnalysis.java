/*
 * Use-case type that every mode but 1 of ImageAnalysisConfigProvider targets.
 */
package app.core;

public final class FrameAnalysis {
}
