/*
 * PaintHolder subtype for paths that holds only the inherited paint and config.
 */
package app.paint;

import android.graphics.Paint;

import drawing.PaintConfig;

public final class PathPaint extends PaintHolder {
	public PathPaint(Paint paint,
					 PaintConfig config) {
		super(paint, config);
	}
}
