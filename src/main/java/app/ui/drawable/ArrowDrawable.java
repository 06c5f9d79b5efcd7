/*
 * Draws a filled arrow pointing down, sized to the drawable's bounds, with the fill paint it
 * inherits from BaseDrawable. The outline is built only when the bounds size changes, and each
 * draw call then fills the stored path.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends BaseDrawable {

    public int lastWidth = 0;
    public int lastHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();
        // 首次进入或宽度发生了变化，才重绘Path
        if (lastWidth != w || lastHeight != h) {
            // 箭头宽度=30px的时候，绘制尺寸为225*225（单位px）
            int arrowWidth = 30 * w / 225;
            path.reset();
            // 0.70710677 = sin(45°)
            float offset = arrowWidth * 0.70710677f;
            float len = arrowWidth / 0.70710677f;
            // The outline starts at the tip at bottom centre, goes out to the left wing, up its
            // outer edge, in to the shaft, up to the top edge, and mirrors down the right side.
            // For w=h=225: offset ≈ 21.2 and len ≈ 42.4, so the shaft spans x 97.5 to 127.5 and
            // its inner corners sit at y ≈ 225 − 42.4 − 15 ≈ 167.6.
            path.moveTo(w / 2f, h);
            path.lineTo(0, h / 2f);
            path.lineTo(offset, h / 2f - offset);
            path.lineTo(w / 2f - arrowWidth / 2f, h - len - arrowWidth / 2f);
            path.lineTo(w / 2f - arrowWidth / 2f, 0);
            path.lineTo(w / 2f + arrowWidth / 2f, 0);
            path.lineTo(w / 2f + arrowWidth / 2f, h - len - arrowWidth / 2f);
            path.lineTo(w - offset, h / 2f - offset);
            path.lineTo(w, h / 2f);
            path.close();
            // 记录宽度，若宽度不变化，不重写生成Path
            lastWidth = w;
            lastHeight = h;
        }
        canvas.drawPath(path, paint);
    }

}
