/*
 * Runnable that holds no state; each run calls ud_2.H.
 */
package app.callbacks;

import com.inmobi.media.ud_2;

public final class IntegrationStartTask implements Runnable {
	@Override
	public final void run() {
		ud_2.H();
	}
}
