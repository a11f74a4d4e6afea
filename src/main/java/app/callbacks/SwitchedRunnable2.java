package app.callbacks;

import com.inmobi.media.s7_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.edit.EditMosaicActivity;

import app.edit.MosaicSaveObserver;
import app.edit.MosaicSaveTask;

import mainthread.MainScheduler;

import app.rx.operators.AsyncTask2;

import schedulers.IoScheduler;

import app.scan.ui.MainFragment;

import util.ToastUtil;

public final class SwitchedRunnable2 implements Runnable {
	public final int kind;
	public final Object target;

	public SwitchedRunnable2(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				s7_2.a((s7_2)target);
				return;
		}
		switch (kind) {
			case 1: {
				int messageId = R.string.qd;
				MainFragment mainFragment = (MainFragment)target;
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
		new AsyncTask2(mosaicSaveTask)
			.subscribeOn(IoScheduler.instance)
			.observeOn(MainScheduler.get())
			.subscribe(new MosaicSaveObserver(editMosaicActivity));
	}
}
