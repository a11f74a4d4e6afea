/*
 * PaintHolder subtype for layers that stores the given paint and config unchanged.
 */
package app.paint;

import android.graphics.Paint;

import drawing.PaintConfig;

public final class LayerPaint extends PaintHolder {
	public LayerPaint(Paint paint,
					  PaintConfig config) {
		super(paint, config);
	}
}
