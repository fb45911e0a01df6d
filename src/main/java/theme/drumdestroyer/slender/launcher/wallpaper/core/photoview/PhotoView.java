/*
 * Shows one image scaled and centred to fit the view, then lets a pinch zoom it between 1x and 4x
 * and a drag pan it. Three matrices cooperate: fitMatrix maps the drawable's own size into the
 * view, zoomMatrix collects gesture scaling and panning in view coordinates, and drawMatrix is
 * fitMatrix followed by zoomMatrix, handed to the ImageView. Each gesture edits zoomMatrix and
 * calls update(), which rebuilds drawMatrix and shifts both back so the image stays centred or
 * leaves no gap at an edge. A new drawable or a new view size calls fit(), which refits the image
 * and resets the zoom.
 */
package theme.drumdestroyer.slender.launcher.wallpaper.core.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Full-view image: shown fitted and centred; pinch zooms (1x to 4x) and a drag pans it.
 */
public class PhotoView extends ImageView {
    private static final float MAX_ZOOM = 4f;
    private final Matrix fitMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector dragDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float[] values = new float[9];
                zoomMatrix.getValues(values);
                float zoom = values[Matrix.MSCALE_X];
                // zoomMatrix only ever scales uniformly and translates, so MSCALE_X is the current
                // zoom. The factor is clamped so the result stays within 1x to 4x. For example, at
                // zoom 3 a gesture factor of 1.5 is capped at 4/3, ending exactly at 4x.
                float factor = Math.max(1f / zoom, Math.min(MAX_ZOOM / zoom, detector.getScaleFactor()));
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                update();
                return true;
            }
        });
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The scroll distances are the previous position minus the new one, so they are
                // negated to make the image follow the finger.
                zoomMatrix.postTranslate(-dx, -dy);
                update();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        dragDetector.onTouchEvent(event);
        // Both detectors see every event, and returning true keeps the later events of the gesture
        // coming to this view.
        return true;
    }

    /** Fits the image into the view and drops any zoom. */
    private void fit() {
        Drawable drawable = getDrawable();
        // The null check covers calls that arrive while the ImageView constructor is still
        // running, before this class's fields are assigned. A zero width means the view is not
        // laid out yet; onSizeChanged calls fit() again once it is.
        if (drawable == null || zoomMatrix == null || getWidth() == 0) {
            return;
        }
        // CENTER keeps the aspect ratio and shows the whole image. For example, a 2000x1000 image
        // in a 1000x1000 view is scaled by 0.5 to 1000x500 and placed 250 from the top.
        fitMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        zoomMatrix.reset();
        update();
    }

    /** Keeps the image covering the view on each side it overflows, then shows it. */
    private void update() {
        drawMatrix.set(fitMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            // If the scaled image is no wider than the view, it is centred. Otherwise it is
            // shifted so neither edge shows a gap. For example, in a view 1000 wide, an image
            // spanning 100 to 1600 gets dx = -100, which puts its left edge at 0.
            float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                    : Math.min(0, -rect.left) + Math.max(0, getWidth() - rect.right);
            float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                    : Math.min(0, -rect.top) + Math.max(0, getHeight() - rect.bottom);
            // The correction goes into zoomMatrix so the next gesture starts from the corrected
            // position, and into drawMatrix so this frame shows it.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
