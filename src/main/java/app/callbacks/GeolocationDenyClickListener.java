/*
 * Same shape as GeolocationAllowClickListener, but a click hands the permission callback, origin,
 * dialog and button index to f60.b instead.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.f60;

public final class GeolocationDenyClickListener implements DialogInterface.OnClickListener {
	public final GeolocationPermissions.Callback callback;
	public final String origin;

	/**
	 * The constructor takes origin first, which is the reverse of the field order.
	 */
	public GeolocationDenyClickListener(String origin, GeolocationPermissions.Callback callback) {
		this.callback = callback;
		this.origin = origin;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		f60.b(callback, origin, dialog, which);
	}
}
