/*
 * Base for the shape drawables. It owns one anti-aliased fill Paint that subclasses draw with, and
 * it routes colour, alpha and colour-filter changes onto that paint. getOpacity always reports the
 * drawable as translucent.
 */
package app.ui.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {

    /**
     * Subclasses change this paint while drawing, so a setAlpha call can be overwritten during
     * drawing.
     */
    public Paint paint;

    public BaseDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(-5592406);
    }

    public void setColor(int color) {
        paint.setColor(color);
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
