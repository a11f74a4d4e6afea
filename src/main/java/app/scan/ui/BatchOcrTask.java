package app.scan.ui;

import android.net.Uri;

import core.AsyncOperation;
import imaging.BitmapFileSaver;
import mainthread.MainScheduler;
import observers.ResultConsumer;
import operators.ScheduledSource;
import operators.SuccessActionSource;
import schedulers.IoScheduler;

import com.nornezo.lorvetix.activity.MainActivity;
import com.nornezo.lorvetix.layer.data.core.BatchImageFile;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.lib.ocr.EScanImageType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class BatchOcrTask implements Runnable {
    public final MainFragment fragment;
    public final String path;
    public final String type;
    public final MainActivity activity;

    public BatchOcrTask(MainFragment fragment, String path, String type, MainActivity activity) {
        this.fragment = fragment;
        this.path = path;
        this.type = type;
        this.activity = activity;
    }

    @Override public void run() {
        ArrayList images = new ArrayList();
        String lang = DocumentRepository.getInstance().getLanguage();
        MainFragment fragmentRef = fragment;
        ProgressUiListener progressListener = new ProgressUiListener(activity, fragmentRef);
        ArrayList result = BitmapFileSaver.savePages(fragmentRef.getContext(),
                Uri.fromFile(new File(path)), type, lang, progressListener);
        Iterator iterator = result.iterator();
        while (iterator.hasNext()) {
            String imagePath = (String)iterator.next();
            BatchImageFile imageFile = new BatchImageFile(imagePath, EScanImageType.GeneralBasicOCR);
            images.add(imageFile);
        }
        String fileName = new File(path).getName();
        ScheduledSource importObservable = DocumentRepository.getInstance().importImages(-1, fileName, images,
                DocumentRepository.ImportMode.PDF_IMPORT)
                .observeOn(MainScheduler.get())
                .subscribeOn(IoScheduler.INSTANCE);
        ActivityRefreshAction refreshAction = new ActivityRefreshAction(activity);
        AsyncOperation outerStream = new SuccessActionSource<>(importObservable, refreshAction);
        SuccessToastConsumer successConsumer = new SuccessToastConsumer(fragment);
        ErrorToastConsumer errorConsumer = new ErrorToastConsumer(fragment);
        ResultConsumer resultConsumer = new ResultConsumer<>(successConsumer, errorConsumer);
        outerStream.subscribe(resultConsumer);
    }
}
