/*
 * Span that redraws its text at a fixed size, measuring and drawing through a copy of the line's
 * paint and centering the result vertically within the line.
 */
package com.didi.sdk.tools.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class TextSizeSpan extends ReplacementSpan {
    private float textSize;

    public TextSizeSpan(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, FontMetricsInt fontMetricsInt) {
        // Reports only the width; the font metrics argument is left unchanged.
        return (int) createTextPaint(paint).measureText(charSequence.subSequence(i, i2).toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        CharSequence subSequence = charSequence.subSequence(i, i2);
        Paint createTextPaint = createTextPaint(paint);
        // With top 0, bottom 60, baseline 45, ascent -20 and descent 6, the shift is (51+25)/2 -
        // 30 = 8, so the text is drawn at baseline 37.
        FontMetricsInt fontMetricsInt = createTextPaint.getFontMetricsInt();
        // Shift the baseline so the resized text is vertically centered within the line
        canvas.drawText(subSequence.toString(), f, (float) (i4 - (((i4 + fontMetricsInt.descent) + (i4 + fontMetricsInt.ascent)) / 2 - ((i5 + i3) / 2))), createTextPaint);
    }

    private TextPaint createTextPaint(Paint paint) {
        // Copying keeps the caller's paint unchanged when the size is set.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(this.textSize);
        return textPaint;
    }
}
