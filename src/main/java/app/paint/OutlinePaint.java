/*
 * PaintHolder subtype with an extra mutable outlinePaint field that the constructor leaves null.
 */
package app.paint;

import android.graphics.Paint;

import drawing.PaintConfig;

public final class OutlinePaint extends PaintHolder {
	public Paint outlinePaint;
	
	public OutlinePaint(Paint paint,
						PaintConfig config) {
		super(paint, config);
	}
}
