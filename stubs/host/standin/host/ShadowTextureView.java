// The device's part of a TextureView, played under Robolectric (not part of the app). On a device
// a TextureView draws through the GPU: lockCanvas hands out a canvas on its surface once the
// surface is there, and what is posted shows on screen. Robolectric has no GPU, so the surface
// never comes and lockCanvas answers null. Here the surface is a bitmap the size of the view:
// lockCanvas draws into it, unlockCanvasAndPost shows it, and the view draws it when the screen
// is drawn. Registered in robolectric.properties.
package standin.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

@Implements(TextureView.class)
public class ShadowTextureView extends ShadowView {

    @RealObject
    private TextureView real;

    private Bitmap surface;

    @Implementation
    protected boolean isAvailable() {
        return real.getWidth() > 0 && real.getHeight() > 0;
    }

    @Implementation
    protected Canvas lockCanvas() {
        if (!isAvailable()) {
            return null;
        }
        if (surface == null || surface.getWidth() != real.getWidth() || surface.getHeight() != real.getHeight()) {
            surface = Bitmap.createBitmap(real.getWidth(), real.getHeight(), Bitmap.Config.ARGB_8888);
        }
        return new Canvas(surface);
    }

    @Implementation
    protected void unlockCanvasAndPost(Canvas canvas) {
        real.invalidate();
    }

    @Override
    @Implementation
    protected void draw(Canvas canvas) {
        if (surface != null) {
            canvas.drawBitmap(surface, 0, 0, null);
        }
    }

    /** What the view shows now (null before anything was drawn). */
    public Bitmap getSurface() {
        return surface;
    }
}
