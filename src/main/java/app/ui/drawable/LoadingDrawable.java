/*
 * Draws a spinner of twelve bars that turns in 30-degree steps while running. One bar is stored as
 * a path, rebuilt when the bounds size changes. draw stamps that bar twelve times around the
 * centre, offset by the rotation the animator's update callback sets before invalidating. start
 * attaches this drawable as update listener and runs the animator; stop detaches the listeners and
 * cancels it.
 */
package app.ui.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingDrawable extends BaseDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotation = 0;
    public Path path = new Path();
    public ValueAnimator animator;

    public LoadingDrawable() {
        super();
        // Runs from 30 to 3600 over ten seconds; a null interpolator is linear in ValueAnimator,
        // giving about 357 degrees a second. On restart the value jumps from 3600, a whole number
        // of turns, back to 30, which is one step.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // Integer division snaps the value down to a multiple of 30, so the spinner ticks one bar
        // at a time; for example 1234 becomes 1230.
        rotation = value / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();
        // The bar's half-thickness is w/22 with a floor of 1px. For w=220, r=10, and the bar runs
        // from x=160 to x=220 at mid-height: a rectangle with a round cap at each end.
        float r = Math.max(1f, w / 22f);
        // 首次进入或宽度发生了变化，才重绘Path
        if (lastWidth != w || lastHeight != h) {
            path.reset();
            path.addCircle(w - r, h / 2f, r, Path.Direction.CW);
            path.addRect(w - r * 5f, h / 2f - r, w - r, h / 2f + r, Path.Direction.CW);
            path.addCircle(w - 5f * r, h / 2f, r, Path.Direction.CW);
            // 记录宽度，若宽度不变化，不重写生成Path
            lastWidth = w;
            lastHeight = h;
        }
        canvas.save();
        canvas.rotate(rotation, w / 2f, h / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha climbs from 85 for the first bar to 255, the most it can be, for the last
            // two; the paint keeps the final value after drawing.
            paint.setAlpha(Math.min((i + 5) * 17, 255));
            // Each rotate call adds to the ones before it, so bar i lands at rotation + 30·(i+1)
            // degrees; restore then undoes all thirteen turns at once.
            canvas.rotate(30, w / 2f, h / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public void start() {
        // The guard stops a second start call from adding the listener again.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // The listeners are removed before cancel, so none of them is told of the cancel or
            // end, and rotation keeps its last value.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

}
