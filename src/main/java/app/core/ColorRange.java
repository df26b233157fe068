/*
 * Dynamic ranges an image analysis config may ask for; only the standard range is supported.
 */
package app.core;

public enum ColorRange {
    STANDARD
}
