/* Stand-in for the GifImageView library: shows a GIF's first frame and steps its frames with android.graphics.Movie. */
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifImageView extends AppCompatImageView {
    private static final int FRAME_MS = 40;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Movie movie;
    private Bitmap frame;
    private long start;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            int duration = movie.duration();
            movie.setTime(duration > 0 ? (int) ((SystemClock.uptimeMillis() - start) % duration) : 0);
            frame.eraseColor(Color.TRANSPARENT);
            movie.draw(new Canvas(frame), 0, 0);
            invalidate();
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the first frame; keeps the frames for startAnimation when the platform's Movie can read them. */
    public void setBytes(byte[] bytes) {
        handler.removeCallbacks(step);
        movie = Movie.decodeByteArray(bytes, 0, bytes.length);
        if (movie != null && movie.width() > 0 && movie.height() > 0) {
            frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
        } else {
            movie = null;
        }
        setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    public void startAnimation() {
        if (movie != null) {
            handler.removeCallbacks(step);
            start = SystemClock.uptimeMillis();
            setImageBitmap(frame);
            handler.post(step);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
