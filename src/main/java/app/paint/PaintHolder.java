/*
 * Base pairing of an Android Paint with its PaintConfig, both references fixed at construction.
 */
package app.paint;

import android.graphics.Paint;

import drawing.PaintConfig;

public class PaintHolder {
	public final Paint paint;
	public final PaintConfig config;

	public PaintHolder(Paint paint,
					   PaintConfig config) {
		this.paint = paint;
		this.config = config;
	}
}
