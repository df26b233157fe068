/*
 * Builds PrecomputedText.Params on API 29 and above.
 */
package compat;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class ApiHelper {
    private ApiHelper() {
    }

    /**
     * The builder starts from the given paint's text settings.
     */
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    /**
     * The returned params are immutable, so later builder changes leave them as they are.
     */
    public static PrecomputedText.Params buildParams(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
