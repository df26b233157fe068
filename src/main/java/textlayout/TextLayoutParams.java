/*
 * Holds the settings that decide how text is measured and broken into lines: a TextPaint, a
 * direction heuristic, a break strategy and a hyphenation frequency. Instances are built from
 * these four values or read from a PrecomputedText.Params. They compare by the paint's measuring
 * attributes rather than by paint identity, so two separately made paints with the same settings
 * give equal instances.
 */
package textlayout;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import compat.ApiHelper;

import java.util.Objects;

public final class TextLayoutParams {

    /**
     * Creates a new instance. On API 29 and above the matching PrecomputedText.Params are built as well.
     *
     * @param textPaint Backing TextPaint
     * @param textDir   {@link TextDirectionHeuristic} of the text direction
     * @param breakStr  break strategy used for line break point selection
     * @param hyphFreq  hyphenation frequency used for automatic hyphenation
     */
    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDir,
                            int breakStr, int hyphFreq) {
        // On API 29 (Q) and above a PrecomputedText.Params is also built through the helper from
        // the same four settings; the fields below are set on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ApiHelper.buildParams(ApiHelper.newParamsBuilder(textPaint)
                    .setBreakStrategy(breakStr)
                    .setHyphenationFrequency(hyphFreq)
                    .setTextDirection(textDir));
        }
        this.textPaint = textPaint;
        this.textDirection = textDir;
        this.breakStrategy = breakStr;
        this.hyphenationFrequency = hyphFreq;
    }

    /**
     * Reads the four settings out of an existing PrecomputedText.Params.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams other = (TextLayoutParams) o;
        // Compares the two ints first, then the paint's size, scale, skew, letter spacing, feature
        // settings, flags, elegant text height, locales and typeface, and finally the direction
        // heuristic by reference.
        // TextUtils.equals and the typeface null check let a null feature-settings string or
        // typeface match only another null.
        return breakStrategy == other.breakStrategy
                && hyphenationFrequency == other.hyphenationFrequency
                && textPaint.getTextSize() == other.textPaint.getTextSize()
                && textPaint.getTextScaleX() == other.textPaint.getTextScaleX()
                && textPaint.getTextSkewX() == other.textPaint.getTextSkewX()
                && textPaint.getLetterSpacing() == other.textPaint.getLetterSpacing()
                && TextUtils.equals(textPaint.getFontFeatureSettings(),
                other.textPaint.getFontFeatureSettings())
                && textPaint.getFlags() == other.textPaint.getFlags()
                && textPaint.isElegantTextHeight() == other.textPaint.isElegantTextHeight()
                && textPaint.getTextLocales().equals(other.textPaint.getTextLocales())
                && (textPaint.getTypeface() == null ? other.textPaint.getTypeface() == null :
                textPaint.getTypeface().equals(other.textPaint.getTypeface()))
                && textDirection == other.textDirection;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each value and accepts a null typeface, mixing paint attributes with
        // the direction and the two ints.
        return Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(),
                textPaint.getTextSkewX(), textPaint.getLetterSpacing(), textPaint.getFlags(),
                textPaint.getTextLocales(), textPaint.getTypeface(),
                textPaint.isElegantTextHeight(),
                textDirection, breakStrategy, hyphenationFrequency);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("textSize=").append(textPaint.getTextSize());
        builder.append(", textScaleX=").append(textPaint.getTextScaleX());
        builder.append(", textSkewX=").append(textPaint.getTextSkewX());
        builder.append(", letterSpacing=").append(textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=").append(
                textPaint.isElegantTextHeight());
        builder.append(", textLocale=").append(textPaint.getTextLocales());
        builder.append(", typeface=").append(textPaint.getTypeface());
        // TextPaint.getFontVariationSettings exists only from API 26, so the string leaves that
        // entry out on older devices.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.append(", variationSettings=").append(textPaint.getFontVariationSettings());
        }
        builder.append(", textDir=").append(textDirection);
        builder.append(", breakStrategy=").append(breakStrategy);
        builder.append(", hyphenationFrequency=").append(hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }

    /**
     * With the first constructor this is the caller's own paint object, so changing that paint
     * later also changes the equality and hash of this instance.
     */
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;
}
