/*
 * PaintHolder subtype with a separate mutable shadowPaint field that the constructor leaves null.
 */
package app.paint;

import android.graphics.Paint;

import drawing.PaintConfig;

public final class ShadowPaint extends PaintHolder {
	public Paint shadowPaint;
	
	public ShadowPaint(Paint paint,
					   PaintConfig config) {
		super(paint, config);
	}
}
