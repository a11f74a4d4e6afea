/*
 * Deferred task that picks its work from the construction-time mode. Mode 0 loads pages from the
 * shared FileRepository through LoadPagesTask, maps them with PageListMapper and ends the chain in
 * ManageFileClearConsumer for the ManageMyFileActivity. Mode 1 redraws the StartCropActivity crop
 * image, reached through a holder callback. Every other mode passes the target to the static j.b.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lorvetix.layer.data.core.LoadPagesTask;
import com.nornezo.lorvetix.layer.data.core.PageListMapper;

/**
 * Runnable helper. Modes:
 * 0 (ManageMyFileActivity) — run the file repository chain and hand the result on.
 * 1 (StartCropHolder.ClickCallback) — refresh the crop image.
 * other (vungle executor j) — forward to its static b().
 */
public final class ManageFileTask implements Runnable {

    public final Object target;
    public final int mode;

    public ManageFileTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        if (mode == 0) {
            // ManageMyFileActivity
            ManageMyFileActivity activity = (ManageMyFileActivity) this.target;
            FileRepository repo = FileRepository.getInstance();
            LoadPagesTask loader = new LoadPagesTask(repo);
            // The same repository instance serves both the loader and the mapper.
            new mr.d_2<>(loader)
                    .b(new PageListMapper(repo))
                    .h(tr.a_2.b)
                    .d(dr.a_2.a())
                    .a(new lr.g<>(new ManageFileClearConsumer(activity), jr.a_2.e));
            return;
        }
        if (mode == 1) {
            // StartCropHolder.ClickCallback
            StartCropHolder.ClickCallback cb = (StartCropHolder.ClickCallback) this.target;
            // this$0 is the StartCropHolder that encloses the callback, and its activity owns the
            // bitmap and the image view.
            StartCropHolder outer = cb.this$0;
            StartCropActivity cropActivity = outer.activity;
            // updateState runs before the bitmap is set, and invalidate then forces the view to
            // redraw.
            cropActivity.updateState();
            cropActivity.binding.cropLayout.imageView.setImageBitmap(cropActivity.bitmap);
            cropActivity.binding.cropLayout.imageView.invalidate();
            return;
        }
        com.vungle.ads.internal.executor.j runner = (com.vungle.ads.internal.executor.j) this.target;
        com.vungle.ads.internal.executor.j.b(runner);
    }
}
