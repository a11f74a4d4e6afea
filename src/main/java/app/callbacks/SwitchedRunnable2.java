/*
 * Runnable that dispatches on kind over one stored target. Kind 1 shows a toast built with a
 * MainFragment's context. Any other kind ends drawing on an EditMosaicActivity's doodle view,
 * shows its loading state, and runs a MosaicSaveTask off the main thread, with the outcome going
 * to a MosaicSaveObserver.
 */
package app.callbacks;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.edit.EditMosaicActivity;

import app.edit.MosaicSaveObserver;
import app.edit.MosaicSaveTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.scan.ui.MainFragment;

import toast.ToastUtil;

public final class SwitchedRunnable2 implements Runnable {
	public final int kind;
	public final Object target;

	public SwitchedRunnable2(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		// kind 0 was the InMobi SDK's own lambda (s7_2), not built
		switch (kind) {
			case 1: {
				int messageId = R.string.qd;
				MainFragment mainFragment = (MainFragment)target;
				// requireContext throws IllegalStateException if the fragment is not attached at
				// the moment this runs.
				ToastUtil.makeText(messageId, mainFragment.requireContext(), 0).show();
				return;
			}
		}
		// Leave doodle mode, then save the mosaic off the main thread.
		EditMosaicActivity editMosaicActivity = (EditMosaicActivity)target;
		editMosaicActivity.doodleView.finishDrawing();
		editMosaicActivity.doodleView.setDoodleMode(false);
		editMosaicActivity.showLoading();
		MosaicSaveTask mosaicSaveTask = new MosaicSaveTask(editMosaicActivity);
		// Observable.create runs the task only on subscription, so subscribeOn puts the save on
		// the io scheduler, while observeOn delivers the observer's callbacks on the Android main
		// thread, where views can be touched.
		Observable.create(mosaicSaveTask)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new MosaicSaveObserver(editMosaicActivity));
	}
}
