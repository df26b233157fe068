/*
 * Use-case type that mode 1 of ImageAnalysisConfigProvider targets.
 */
package app.core;

public final class PreviewStream {
}
