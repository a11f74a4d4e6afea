/*
 * Turns an animation progress fraction into an eased value, with separate accelerate and
 * decelerate curves and a reverse factor. Two shared instances are provided. The linear one
 * returns the fraction unchanged and keeps the base reverse value of 1. The other uses Android
 * interpolators with factor 3.
 */
package app.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public abstract class Easing {
	public static final LinearEasing linear = new LinearEasing();
	public static final AccelerateDecelerateEasing accelerateDecelerate = new AccelerateDecelerateEasing();
	
	public abstract float accelerate(float fraction);
	public abstract float decelerate(float fraction);
	
	public float reverse(float fraction) {
		return 1f;
	}
	
	public static final class LinearEasing extends Easing {
		@Override
		public final float accelerate(float fraction) {
			return fraction;
		}
		
		@Override
		public final float decelerate(float fraction) {
			return fraction;
		}
	}
	
	public static final class AccelerateDecelerateEasing extends Easing {
		public final AccelerateInterpolator accelerate = new AccelerateInterpolator(3f);
		public final DecelerateInterpolator decelerate = new DecelerateInterpolator(3f);
		
		@Override
		public final float accelerate(float fraction) {
			return accelerate.getInterpolation(fraction);
		}
		
		@Override
		public final float decelerate(float fraction) {
			return decelerate.getInterpolation(fraction);
		}
		
		@Override
		public final float reverse(float fraction) {
			// Divides 1 by one minus the accelerated value plus the decelerated value. At fraction
			// 0 both curves give 0, so the result is 1/(1-0+0) = 1. At fraction 1 both give 1, so
			// it is 1/(0+1) = 1.
			return 1f / ((1f - accelerate(fraction)) + decelerate(fraction));
		}
	}
}
