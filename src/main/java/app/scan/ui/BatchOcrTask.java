/*
 * Turns a file on disk into one imported document. run() calls BitmapFileSaver.savePages on the
 * calling thread to write page images, with progress reported through a ProgressUiListener. Each
 * returned path is wrapped as a BatchImageFile tagged GeneralBasicOCR, and the list goes to
 * DocumentRepository.importImages, which runs on the io scheduler. The result is delivered on the
 * main thread to SuccessToastConsumer or ErrorToastConsumer, and ActivityRefreshAction runs
 * afterwards.
 */
package app.scan.ui;

import android.net.Uri;

import imaging.BitmapFileSaver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.data.entity.Document2;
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
        // The file is passed as a file Uri with the type string and the repository's current
        // language; the returned list holds one image path per saved page.
        ArrayList result = BitmapFileSaver.savePages(fragmentRef.getContext(),
                Uri.fromFile(new File(path)), type, lang, progressListener);
        Iterator iterator = result.iterator();
        while (iterator.hasNext()) {
            String imagePath = (String)iterator.next();
            BatchImageFile imageFile = new BatchImageFile(imagePath, EScanImageType.GeneralBasicOCR);
            images.add(imageFile);
        }
        String fileName = new File(path).getName();
        // The document title is the bare file name with its extension, so "/x/scan.pdf" gives
        // "scan.pdf".
        Single<Document2> importObservable = DocumentRepository.getInstance().importImages(-1, fileName, images,
                DocumentRepository.ImportMode.PDF_IMPORT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        ActivityRefreshAction refreshAction = new ActivityRefreshAction(activity);
        // doAfterTerminate fires after either onSuccess or onError has been delivered, so the
        // activity refreshes even when the import fails.
        Single<Document2> outerStream = importObservable.doAfterTerminate(refreshAction);
        SuccessToastConsumer successConsumer = new SuccessToastConsumer(fragment);
        ErrorToastConsumer errorConsumer = new ErrorToastConsumer(fragment);
        outerStream.subscribe(successConsumer, errorConsumer);
    }
}
