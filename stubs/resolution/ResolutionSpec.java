/*
 * Stand-in for a camera library's resolution selector (not served here).
 */
package resolution;

public final class ResolutionSpec {
    public final RatioStrategy ratioStrategy;
    public final SizeRule sizeRule;
    public final int mode;

    public ResolutionSpec(RatioStrategy ratioStrategy, SizeRule sizeRule, int mode) {
        this.ratioStrategy = ratioStrategy;
        this.sizeRule = sizeRule;
        this.mode = mode;
    }
}
