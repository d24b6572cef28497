/*
 * Value object for precomputed-text settings: a TextPaint, a direction heuristic, a break strategy
 * and a hyphenation frequency, built from raw values or copied from a platform
 * PrecomputedText.Params. equals and hashCode judge the paint by its measured properties, not by
 * identity. Two distinct TextPaint objects with the same size, scale, skew, letter spacing, flags,
 * locales and typeface therefore make equal instances. toString lists the same properties.
 */
package app.text2;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import image.pipeline.ApiHelper;

import java.util.Objects;

public final class TextParams {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextDirectionHeuristic textDirection;
    public final TextPaint textPaint;

    public TextParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int i10, int i11) {
        // On API 29 and above the same four values also pass through a
        // PrecomputedText.Params.Builder into ApiHelper.buildParams; below that only the fields
        // are set.
        if (Build.VERSION.SDK_INT >= 29) {
            ApiHelper.buildParams(ApiCompat.createParamsBuilder(textPaint).setBreakStrategy(i10).setHyphenationFrequency(i11).setTextDirection(textDirectionHeuristic));
        }
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = i10;
        this.hyphenationFrequency = i11;
    }

    /**
     * Copies each getter of the platform Params into the matching field with no further checks.
     */
    public TextParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextParams)) {
            return false;
        }
        TextParams textParams = (TextParams) obj;
        // The two int checks run first; paint properties are compared only when both match.
        if (this.breakStrategy != textParams.breakStrategy || this.hyphenationFrequency != textParams.hyphenationFrequency) {
            return false;
        }
        TextPaint textPaint = this.textPaint;
        float textSize = textPaint.getTextSize();
        TextPaint textPaint2 = textParams.textPaint;
        if (textPaint.isElegantTextHeight() != textPaint2.isElegantTextHeight()) {
            return false;
        }
        // Floats are compared with ==, font feature settings with the null-aware TextUtils.equals,
        // the typeface null-safely, and textDirection by reference, so two heuristic objects count
        // as equal only when they are the same object.
        return textSize == textPaint2.getTextSize() && textPaint.getTextScaleX() == textPaint2.getTextScaleX() && textPaint.getTextSkewX() == textPaint2.getTextSkewX() && textPaint.getLetterSpacing() == textPaint2.getLetterSpacing() && TextUtils.equals(textPaint.getFontFeatureSettings(), textPaint2.getFontFeatureSettings()) && textPaint.getFlags() == textPaint2.getFlags() && textPaint.getTextLocales().equals(textPaint2.getTextLocales()) && (textPaint.getTypeface() == null ? textPaint2.getTypeface() == null : textPaint.getTypeface().equals(textPaint2.getTypeface())) && this.textDirection == textParams.textDirection;
    }

    /**
     * Hashes every paint property equals compares except font feature settings; a field added here
     * must also be compared in equals, or equal objects could hash differently.
     */
    public int hashCode() {
        Object[] objArr = new Object[11];
        TextPaint textPaint = this.textPaint;
        objArr[0] = Float.valueOf(textPaint.getTextSize());
        objArr[1] = Float.valueOf(textPaint.getTextScaleX());
        objArr[2] = Float.valueOf(textPaint.getTextSkewX());
        objArr[3] = Float.valueOf(textPaint.getLetterSpacing());
        objArr[4] = Integer.valueOf(textPaint.getFlags());
        objArr[5] = textPaint.getTextLocales();
        objArr[6] = textPaint.getTypeface();
        objArr[7] = Boolean.valueOf(textPaint.isElegantTextHeight());
        objArr[8] = this.textDirection;
        objArr[9] = Integer.valueOf(this.breakStrategy);
        objArr[10] = Integer.valueOf(this.hyphenationFrequency);
        // Objects.hash accepts a null typeface in its slot.
        return Objects.hash(objArr);
    }

    public String toString() {
        // Output reads {textSize=..., textScaleX=..., ...} with entries in the order appended
        // below.
        StringBuilder sb2 = new StringBuilder("{");
        StringBuilder sb3 = new StringBuilder("textSize=");
        TextPaint textPaint = this.textPaint;
        sb3.append(textPaint.getTextSize());
        sb2.append(sb3.toString());
        sb2.append(", textScaleX=" + textPaint.getTextScaleX());
        sb2.append(", textSkewX=" + textPaint.getTextSkewX());
        int i10 = Build.VERSION.SDK_INT;
        sb2.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb2.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        StringBuilder sb4 = new StringBuilder(", textLocale=");
        sb4.append(textPaint.getTextLocales());
        sb2.append(sb4.toString());
        sb2.append(", typeface=" + textPaint.getTypeface());
        // Variation settings appear only on API 26 and above; every other entry is listed on all
        // versions.
        if (i10 >= 26) {
            sb2.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        StringBuilder sb5 = new StringBuilder(", textDir=");
        sb5.append(this.textDirection);
        sb2.append(sb5.toString());
        sb2.append(", breakStrategy=" + this.breakStrategy);
        sb2.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb2.append("}");
        return sb2.toString();
    }
}
