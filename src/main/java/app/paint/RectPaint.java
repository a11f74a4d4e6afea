/*
 * PaintHolder that also owns one reusable RectF, created empty and never replaced because the
 * field is final.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.RectF;

import drawing.PaintConfig;

public class RectPaint extends PaintHolder {
	public final RectF rectF = new RectF();
	
	public RectPaint(Paint paint,
					 PaintConfig config) {
		super(paint, config);
	}
}
