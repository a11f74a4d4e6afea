/*
 * PaintHolder subtype for fills that only passes on its paint and config.
 */
package app.paint;

import android.graphics.Paint;

import drawing.PaintConfig;

public final class FillPaint extends PaintHolder {
	public FillPaint(Paint paint,
					 PaintConfig config) {
		super(paint, config);
	}
}
