/*
 * Stand-in for a camera library's target option keys (not served here).
 */
package options;

public final class TargetOptions {
    public static final String targetClass = "target.class";
    public static final String targetName = "target.name";

    private TargetOptions() {
    }
}
