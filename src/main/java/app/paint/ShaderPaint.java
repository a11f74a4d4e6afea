/*
 * PaintHolder subtype for shader drawing with no extra state.
 */
package app.paint;

import android.graphics.Paint;

import drawing.PaintConfig;

public final class ShaderPaint extends PaintHolder {
	public ShaderPaint(Paint paint,
					   PaintConfig config) {
		super(paint, config);
	}
}
