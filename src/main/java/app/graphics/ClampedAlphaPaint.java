/*
 * A Paint that clamps alpha to 0–255 and ignores text locale lists. Two of its constructors also
 * set a Porter-Duff transfer mode up front.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;


public final class ClampedAlphaPaint extends Paint {
    public ClampedAlphaPaint() {
        super();
    }

    /**
     * Calls to this method are dropped, so the paint keeps whatever text locales it already has.
     */
    @Override // android.graphics.Paint
    public final void setTextLocales(LocaleList localeList) {
    }

    public ClampedAlphaPaint(int flags) {
        super(flags);
    }

    public ClampedAlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedAlphaPaint(PorterDuff.Mode mode, int flags) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override // android.graphics.Paint
    public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the clamped alpha is written into the color directly.
            int color = getColor();
            // For example, alpha 300 clamps to 255. With color 0x80FF0000 and alpha 64 the result
            // is 0x40FF0000, because the 0xFFFFFF mask keeps red, green and blue.
            setColor(Math.max(0, Math.min(255, alpha)) << 24 | (color & 16777215));
        } else {
            super.setAlpha(Math.max(0, Math.min(255, alpha)));
        }
    }
}
