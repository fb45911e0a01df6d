/*
 * An activity that decodes the file named by the intent data and shows it in a CropView whose
 * frame keeps the aspect ratio from the extras. On confirm it cuts out the framed part, scales it
 * to the max_x and max_y limits, writes it to the output file and sets it as the wallpaper. onDraw
 * computes the screen scale, and onTouchEvent later uses it to turn finger movement into frame
 * movement.
 */
package theme.drumdestroyer.slender.launcher.wallpaper.core.crop;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import theme.drumdestroyer.slender.launcher.R;

/**
 * Crop screen: shows the source image (intent data) with a frame of the asked aspect that the
 * user drags; confirm writes the framed part, scaled down to at most max_x x max_y, as JPEG to the
 * "output" URI, sets it as the device wallpaper and finishes with RESULT_OK.
 */
public class CropImageActivity extends Activity {
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap source = null;
        // The path of the data URI is opened as a plain file; a read failure leaves source null,
        // and the activity closes before showing anything.
        try (InputStream in = new FileInputStream(getIntent().getData().getPath())) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
        }
        if (source == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_crop);
        cropView = (CropView) findViewById(R.id.crop_view);
        // Missing aspect extras default to 0, which makes the frame the whole image.
        cropView.setImage(source, getIntent().getIntExtra("aspect_x", 0), getIntent().getIntExtra("aspect_y", 0));
        findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropAndSet();
            }
        });
    }

    private void cropAndSet() {
        Rect frame = cropView.frame;
        // setImage and onTouchEvent keep the frame inside the image, so these bounds are valid for
        // createBitmap.
        Bitmap cropped = Bitmap.createBitmap(cropView.image, frame.left, frame.top, frame.width(), frame.height());
        int maxX = getIntent().getIntExtra("max_x", 0);
        int maxY = getIntent().getIntExtra("max_y", 0);
        // Scaling happens only when both limits are set and at least one is exceeded; for example,
        // a 2000x1000 crop with limits 1080x960 gets scale min(0.54, 0.96) = 0.54 and becomes
        // 1080x540.
        if (maxX > 0 && maxY > 0 && (cropped.getWidth() > maxX || cropped.getHeight() > maxY)) {
            float scale = Math.min(maxX / (float) cropped.getWidth(), maxY / (float) cropped.getHeight());
            // Math.min stops rounding from pushing a side past its limit.
            cropped = Bitmap.createScaledBitmap(cropped, Math.min(maxX, Math.round(cropped.getWidth() * scale)),
                    Math.min(maxY, Math.round(cropped.getHeight() * scale)), true);
        }
        Uri output = getIntent().getParcelableExtra("output");
        // The JPEG is written at quality 100 before the wallpaper is set; an IOException from
        // either step shows a toast and ends with RESULT_CANCELED.
        try {
            OutputStream stream = new FileOutputStream(output.getPath());
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
            WallpaperManager.getInstance(this).setBitmap(cropped);
        } catch (IOException e) {
            Toast.makeText(this, R.string.crop_failed, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    /** Draws the image fitted, dims all but the frame, and moves the frame with a drag. */
    public static class CropView extends View {
        Bitmap image;
        /** The frame, in image pixels. */
        final Rect frame = new Rect();
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        /**
         * The image-to-screen scale from the last onDraw; it stays 0 until the view has drawn, and
         * dragging is ignored until then.
         */
        private float scale;
        private float lastX, lastY;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        void setImage(Bitmap bitmap, int aspectX, int aspectY) {
            image = bitmap;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            if (aspectX > 0 && aspectY > 0) {
                // the largest frame of the asked aspect that fits the image
                if ((long) w * aspectY > (long) h * aspectX) {
                    w = (int) ((long) h * aspectX / aspectY);
                } else {
                    h = (int) ((long) w * aspectY / aspectX);
                }
            }
            int left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
            frame.set(left, top, left + w, top + h);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (image == null) {
                return;
            }
            // After canvas.scale everything is drawn in image pixels, so the frame rectangle needs
            // no conversion.
            scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
            canvas.translate((getWidth() - image.getWidth() * scale) / 2, (getHeight() - image.getHeight() * scale) / 2);
            canvas.scale(scale, scale);
            canvas.drawBitmap(image, 0, 0, paint);
            paint.setColor(0x99000000);
            canvas.drawRect(0, 0, image.getWidth(), frame.top, paint);
            canvas.drawRect(0, frame.bottom, image.getWidth(), image.getHeight(), paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, image.getWidth(), frame.bottom, paint);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            // Divided by the scale so that the outline is 2 screen pixels wide.
            paint.setStrokeWidth(2 / scale);
            canvas.drawRect(new RectF(frame), paint);
            // The paint is shared, so the fill style is restored for the dimming bands of the next
            // draw.
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE && scale > 0) {
                int dx = Math.round((event.getX() - lastX) / scale);
                int dy = Math.round((event.getY() - lastY) / scale);
                // Clamps the move so the frame stays inside the image; for example, with
                // frame.left at 10, a drag of -30 becomes -10.
                dx = Math.max(-frame.left, Math.min(image.getWidth() - frame.right, dx));
                dy = Math.max(-frame.top, Math.min(image.getHeight() - frame.bottom, dy));
                frame.offset(dx, dy);
                invalidate();
            }
            // Updated on every event, including the first touch, so each move is measured from the
            // previous position.
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
    }
}
