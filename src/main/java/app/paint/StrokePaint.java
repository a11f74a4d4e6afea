/*
 * PaintHolder subtype for strokes that adds no fields or behaviour.
 */
package app.paint;

import android.graphics.Paint;

import drawing.PaintConfig;

public final class StrokePaint extends PaintHolder {
	public StrokePaint(Paint paint,
					   PaintConfig config) {
		super(paint, config);
	}
}
