// Stand-in for the BadgeView library, which is not served: draws a badge in the top right corner
// of the target view, through the target's overlay. A positive number shows the number, zero
// hides the badge, a negative number shows a plain dot.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws on the target's overlay instead of wrapping the target in a container as the library does.
 */
public class QBadgeView extends View implements Badge {
    private final float density;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private int number;
    private float offsetX;
    private float offsetY;
    private float padding;
    private boolean shown;

    private final Drawable badge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (target == null || number == 0) {
                return;
            }
            String label = number > 0 ? (number > 99 ? "99+" : String.valueOf(number)) : null;
            float radius = label == null ? 4 * density : Math.max(text.getTextSize() / 2 + padding, text.measureText(label) / 2 + padding);
            float cx = target.getWidth() - offsetX - radius;
            float cy = offsetY + radius;
            canvas.drawCircle(cx, cy, radius, background);
            if (label != null) {
                canvas.drawText(label, cx, cy - (text.ascent() + text.descent()) / 2, text);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        background.setColor(Color.RED);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(11 * density);
    }

    @Override
    public Badge bindTarget(View target) {
        if (this.target != null) {
            this.target.getOverlay().remove(badge);
        }
        this.target = target;
        shown = false;
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        if (target != null) {
            badge.setBounds(0, 0, target.getWidth(), target.getHeight());
            if (!shown && number != 0) {
                target.getOverlay().add(badge);
                shown = true;
            } else if (shown && number == 0) {
                target.getOverlay().remove(badge);
                shown = false;
            }
            target.invalidate();
        }
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        // Ignored here, so no shadow is drawn; the library draws one when it is set.
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? padding * density : padding;
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // Ignores animate and removes the badge at once; the library can animate it away.
        setBadgeNumber(0);
    }
}
