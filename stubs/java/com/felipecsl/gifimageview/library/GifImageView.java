/* Stand-in for the GifImageView library: decodes the GIF's frames itself and steps through them. */
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class GifImageView extends AppCompatImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();
    private int index;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % frames.size();
            setImageBitmap(frames.get(index));
            handler.postDelayed(this, delays.get(index));
        }
    };

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Decodes every frame and shows the first. */
    public void setBytes(byte[] bytes) {
        handler.removeCallbacks(step);
        frames.clear();
        delays.clear();
        decode(bytes);
        index = 0;
        setImageBitmap(frames.isEmpty() ? null : frames.get(0));
    }

    public void startAnimation() {
        handler.removeCallbacks(step);
        if (frames.size() > 1) {
            handler.postDelayed(step, delays.get(index));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    /** GIF89a: each image is drawn over the last one on a canvas of the logical screen's size. */
    private void decode(byte[] b) {
        // Every frame is painted onto one shared canvas and rows are read top to bottom, so this
        // stub applies no disposal methods and does not deinterlace, unlike the library's
        // GifDecoder, which does both.
        int width = u16(b, 6), height = u16(b, 8), p = 13, delay = 100, transparent = -1;
        int[] global = null, canvas = new int[width * height];
        if ((b[10] & 0x80) != 0) {
            global = palette(b, p, 2 << (b[10] & 7));
            p += 3 * (2 << (b[10] & 7));
        }
        while (p < b.length) {
            int block = b[p++] & 0xff;
            if (block == 0x21) {
                if ((b[p] & 0xff) == 0xF9) {
                    delay = Math.max(20, u16(b, p + 3) * 10);
                    transparent = (b[p + 2] & 1) != 0 ? b[p + 5] & 0xff : -1;
                }
                p++;
                p = skipBlocks(b, p, null);
            } else if (block == 0x2C) {
                int x = u16(b, p), y = u16(b, p + 2), w = u16(b, p + 4), h = u16(b, p + 6), flags = b[p + 8];
                p += 9;
                int[] colors = global;
                if ((flags & 0x80) != 0) {
                    colors = palette(b, p, 2 << (flags & 7));
                    p += 3 * (2 << (flags & 7));
                }
                int minCode = b[p++];
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                p = skipBlocks(b, p, data);
                byte[] pixels = lzw(data.toByteArray(), minCode, w * h);
                for (int i = 0; i < w * h; i++) {
                    int c = pixels[i] & 0xff;
                    if (c != transparent && y + i / w < height && x + i % w < width) {
                        canvas[(y + i / w) * width + x + i % w] = colors[c];
                    }
                }
                frames.add(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888));
                delays.add(delay);
                transparent = -1;
            } else {
                return;
            }
        }
    }

    private static int skipBlocks(byte[] b, int p, ByteArrayOutputStream into) {
        while (b[p] != 0) {
            if (into != null) {
                into.write(b, p + 1, b[p] & 0xff);
            }
            p += (b[p] & 0xff) + 1;
        }
        return p + 1;
    }

    private static byte[] lzw(byte[] data, int minCode, int count) {
        byte[] out = new byte[count], suffix = new byte[4096], stack = new byte[4097];
        int[] prefix = new int[4096];
        int clear = 1 << minCode, size = minCode + 1, next = clear + 2, old = -1, first = 0;
        int bits = 0, datum = 0, i = 0, n = 0;
        for (int c = 0; c < clear; c++) {
            suffix[c] = (byte) c;
        }
        while (n < count) {
            while (bits < size) {
                if (i >= data.length) {
                    return out;
                }
                datum |= (data[i++] & 0xff) << bits;
                bits += 8;
            }
            int code = datum & ((1 << size) - 1);
            datum >>>= size;
            bits -= size;
            if (code == clear) {
                size = minCode + 1;
                next = clear + 2;
                old = -1;
                continue;
            }
            if (code == clear + 1) {
                break;
            }
            if (old == -1) {
                out[n++] = suffix[code];
                old = first = code;
                continue;
            }
            int top = 0, c = code;
            if (code >= next) {
                stack[top++] = (byte) first;
                c = old;
            }
            while (c >= clear) {
                stack[top++] = suffix[c];
                c = prefix[c];
            }
            first = suffix[c] & 0xff;
            stack[top++] = (byte) first;
            while (top > 0 && n < count) {
                out[n++] = stack[--top];
            }
            if (next < 4096) {
                prefix[next] = old;
                suffix[next++] = (byte) first;
                if (next == 1 << size && size < 12) {
                    size++;
                }
            }
            old = code;
        }
        return out;
    }

    private static int[] palette(byte[] b, int p, int n) {
        int[] colors = new int[n];
        for (int i = 0; i < n; i++) {
            colors[i] = 0xFF000000 | (b[p + 3 * i] & 0xff) << 16 | (b[p + 3 * i + 1] & 0xff) << 8 | (b[p + 3 * i + 2] & 0xff);
        }
        return colors;
    }

    private static int u16(byte[] b, int p) {
        return (b[p] & 0xff) | (b[p + 1] & 0xff) << 8;
    }
}
