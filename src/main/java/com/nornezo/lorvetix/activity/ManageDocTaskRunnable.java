package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.BatchImageLoader;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.DocumentSearchMapper;
import com.nornezo.lib.util.MiscUtil;
import app.data.entity.Document2;
import app.scan.ui.FileListFragment;
import java.util.ArrayList;
import mainthread.MainScheduler;
import app.rx.operators.AsyncTask2;
import operators.CompletionOperator;
import operators.ObserveOnOperator;
import reactive.Scheduler;
import reactive.SingleObserver;
import schedulers.IoScheduler;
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
                int i = ManageDocActivity.INITIAL_STATE;
                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},
                        new byte[]{}));
                Document2 doc = (Document2)((ArrayList)manageDocActivity.adapter.getSelectedItems()).get(0);
                manageDocActivity.runStartupTask();
                DocumentRepository repo = DocumentRepository.getInstance();
                BatchImageLoader repoTask = new BatchImageLoader(repo, doc);
                SingleObserver singleTask = new AsyncTask2<>(repoTask);
                Scheduler ioScheduler = IoScheduler.IO;
                ObserveOnOperator imageFilterSingle = singleTask.subscribeOn(ioScheduler).map(new DocumentSearchMapper(null, doc)).subscribeOn(ioScheduler).observeOn(MainScheduler.mainThread());
                SettingActionHandler adService = new SettingActionHandler(manageDocActivity);
                new CompletionOperator<>(imageFilterSingle, adService).subscribe(new ManageDocErrorCallback(manageDocActivity));
                return;
            }
            default:
                ((FileListFragment)target).updateSubtitle();
        }
    }
}
