/*
 * RectPaint subtype for rounded rectangles that inherits the reusable RectF unchanged.
 */
package app.paint;

import android.graphics.Paint;

import drawing.PaintConfig;

public final class RoundRectPaint extends RectPaint {
	public RoundRectPaint(Paint paint,
						  PaintConfig config) {
		super(paint, config);
	}
}
