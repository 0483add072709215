// The device's part of android-gif-drawable, played under Robolectric (not part of the app). On a
// device GifInfoHandle decodes through the library's own native code (libpl_droidsonroids_gif.so,
// built for Android only), which a desktop JVM can't load. This skips loading it and decodes the
// GIF's first frame with the host's BitmapFactory instead, so a GifDrawable shows it as one still
// frame. Registered in robolectric.properties.
package standin.host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    private static final Map<Long, Bitmap> FRAMES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean closeOriginalDescriptor) throws IOException {
        FileInputStream in = new FileInputStream(fd);
        in.getChannel().position(offset);
        Bitmap frame = BitmapFactory.decodeStream(in);
        if (frame == null) {
            throw new IOException("not a GIF");
        }
        long ptr = NEXT.getAndIncrement();
        FRAMES.put(ptr, frame);
        return ptr;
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
    }
}
