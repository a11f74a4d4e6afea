package ui.cardlist;

import android.view.MotionEvent;
import android.view.View;

public final class TouchToggleListener implements View.OnTouchListener {
	public final CardListPanel panel;

	public TouchToggleListener(CardListPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// 4 is MotionEvent.ACTION_OUTSIDE.
		if (motionEvent.getAction() == 4) {
			CardPopup panel = this.panel;
			if (!panel.dismissing) {
				panel.dismiss();
				return true;
			}
		}
		return false;
	}
}
