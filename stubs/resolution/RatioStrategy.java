/*
 * Stand-in for a camera library's aspect ratio strategy (not served here): the preferred ratio
 * and what to do when it is not available.
 */
package resolution;

public final class RatioStrategy {
    public static final RatioStrategy DEFAULT = new RatioStrategy(0, 0);

    public final int preferredRatio;
    public final int fallbackRule;

    public RatioStrategy(int preferredRatio, int fallbackRule) {
        this.preferredRatio = preferredRatio;
        this.fallbackRule = fallbackRule;
    }
}
