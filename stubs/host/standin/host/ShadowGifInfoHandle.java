// The device's part of android-gif-drawable, played under Robolectric (not part of the app). On a
// device GifInfoHandle decodes through the library's own native code (libpl_droidsonroids_gif.so,
// built for Android only), which a desktop JVM can't load. This skips loading it and decodes the
// GIF's first frame with the host's BitmapFactory instead, so a GifDrawable shows it as one still
// frame for the GIF's whole duration. Registered in robolectric.properties.
package standin.host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    private static final Map<Long, Bitmap> FRAMES = new ConcurrentHashMap<>();
    private static final Map<Long, Integer> DURATIONS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean closeOriginalDescriptor) throws IOException {
        FileInputStream in = new FileInputStream(fd);
        in.getChannel().position(offset);
        return keep(readAll(in));
    }

    /** A GIF file by its path (new GifDrawable(File), as the classroom's gift animations are read). */
    @Implementation
    protected static long openFile(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            return keep(readAll(in));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static long keep(byte[] gif) throws IOException {
        Bitmap frame = BitmapFactory.decodeByteArray(gif, 0, gif.length);
        if (frame == null) {
            throw new IOException("not a GIF");
        }
        long ptr = NEXT.getAndIncrement();
        FRAMES.put(ptr, frame);
        DURATIONS.put(ptr, duration(gif));
        return ptr;
    }

    /** The sum of the frames' delays (graphic control extensions), in milliseconds. */
    private static int duration(byte[] gif) {
        int at = 13 + ((gif[10] & 0x80) != 0 ? 3 << ((gif[10] & 7) + 1) : 0);
        int total = 0;
        while (at < gif.length && gif[at] != 0x3B) {
            if (gif[at] == 0x21) {
                if ((gif[at + 1] & 0xFF) == 0xF9) {
                    total += ((gif[at + 4] & 0xFF) | (gif[at + 5] & 0xFF) << 8) * 10;
                }
                at += 2;
            } else {
                // image descriptor, its local colour table and the LZW code size
                at += 10 + ((gif[at + 9] & 0x80) != 0 ? 3 << ((gif[at + 9] & 7) + 1) : 0) + 1;
            }
            while (at < gif.length && gif[at] != 0) {
                at += (gif[at] & 0xFF) + 1;
            }
            at++;
        }
        return total;
    }

    @Implementation
    protected static int getDuration(long ptr) {
        return DURATIONS.getOrDefault(ptr, 0);
    }

    @Implementation
    protected static int getWidth(long ptr) {
        return FRAMES.get(ptr).getWidth();
    }

    @Implementation
    protected static int getHeight(long ptr) {
        return FRAMES.get(ptr).getHeight();
    }

    @Implementation
    protected static int getNumberOfFrames(long ptr) {
        return 1;
    }

    @Implementation
    protected static long renderFrame(long ptr, Bitmap buffer) {
        Bitmap frame = FRAMES.get(ptr);
        if (frame != null) {
            new Canvas(buffer).drawBitmap(frame, 0, 0, null);
        }
        return -1;
    }

    @Implementation
    protected static void free(long ptr) {
        FRAMES.remove(ptr);
        DURATIONS.remove(ptr);
    }
}
