/*
 * Runnable whose only handled kind, 0, acts on the first selected document in a ManageDocActivity.
 * It logs a click, runs the startup task, and builds an Observable from BatchImageLoader. That
 * Observable is flat-mapped through DocumentSearchMapper on the IO scheduler, and results go to
 * ManageDocErrorCallback on the main thread. SettingActionHandler runs when the stream ends. Any
 * other kind does nothing.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.BatchImageLoader;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.DocumentSearchMapper;
import com.nornezo.lib.util.MiscUtil;
import app.data.entity.Document2;
import java.util.ArrayList;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util.text.StringDecoder;

public final class ManageDocTaskRunnable implements Runnable
{
    public final int kind;
    public final Object target;

    public ManageDocTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
            {
                ManageDocActivity manageDocActivity = (ManageDocActivity)target;
                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},
                        new byte[]{}));
                // Index 0 is read, so at least one item must be selected; an empty selection
                // throws IndexOutOfBoundsException. The cast assumes the selection is an
                // ArrayList.
                Document2 doc = (Document2)((ArrayList)manageDocActivity.adapter.getSelectedItems()).get(0);
                manageDocActivity.runStartupTask();
                DocumentRepository repo = DocumentRepository.getInstance();
                BatchImageLoader repoTask = new BatchImageLoader(repo, doc);
                Observable singleTask = Observable.create(repoTask);
                Scheduler ioScheduler = Schedulers.io();
                Observable imageFilterSingle = singleTask.subscribeOn(ioScheduler).flatMap(new DocumentSearchMapper(null, doc)).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
                SettingActionHandler adService = new SettingActionHandler(manageDocActivity);
                // doFinally runs SettingActionHandler after completion, error or disposal, so its
                // step happens however the stream ends.
                imageFilterSingle.doFinally(adService).subscribe(new ManageDocErrorCallback(manageDocActivity));
                return;
            }
        }
    }
}
