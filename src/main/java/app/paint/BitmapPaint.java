/*
 * PaintHolder variant for bitmap drawing that adds nothing to the paint and config pair.
 */
package app.paint;

import android.graphics.Paint;

import drawing.PaintConfig;

public final class BitmapPaint extends PaintHolder {
	public BitmapPaint(Paint paint,
					   PaintConfig config) {
		super(paint, config);
	}
}
