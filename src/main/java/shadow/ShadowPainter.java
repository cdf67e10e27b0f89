/*
 * Holds the paints, path and colors for drawing a shadow in three alpha steps of one base color.
 * The static stop arrays pair with the color arrays of matching length, 4 and 3 entries.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] SHADOW_COLORS_4 = new int[4];
    public static final float[] SHADOW_STOPS_4 = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] SHADOW_COLORS_3 = new int[3];
    public static final float[] SHADOW_STOPS_3 = {0.0f, 0.5f, 1.0f};
    public final Paint fillPaint = new Paint();
    public Paint cornerPaint = new Paint();
    public final Path shadowPath = new Path();
    public final Paint edgePaint;
    public final Paint edgeCopyPaint;
    public int startColor;
    public int midColor;
    public int endColor;

    public ShadowPainter() {
        setBaseColor(-16777216);
        cornerPaint.setColor(0);
        edgePaint = new Paint(4);
        edgePaint.setStyle(Paint.Style.FILL);
        // The copy is made after the FILL style is set, so it starts with the same flags and style
        // as edgePaint.
        edgeCopyPaint = new Paint(edgePaint);
    }

    /**
     * Keeps the color's RGB and replaces only its alpha: 68 for start, 20 for middle and 0 for
     * end, which is fully transparent. Only startColor is applied to fillPaint.
     */
    public final void setBaseColor(int color) {
        this.startColor = ColorUtils.setAlphaComponent(color, 68);
        this.midColor = ColorUtils.setAlphaComponent(color, 20);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);
        this.fillPaint.setColor(this.startColor);
    }
}
