/*
 * Stand-in for the maker's widget library (com.veltevio.basic_lib): a rounded tag with a
 * left-to-right colour gradient and a centred white text.
 */
package com.veltevio.basic_lib.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class TagDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private int startColor;
    private int endColor;
    private String text = "";

    public TagDrawable(Context context) {
        textPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The maker's style code (3: filled); only the filled style is drawn. */
    public void setStyle(int style) {
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        paint.setShader(new LinearGradient(b.left, 0, b.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(b), radius, radius, paint);
        canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
