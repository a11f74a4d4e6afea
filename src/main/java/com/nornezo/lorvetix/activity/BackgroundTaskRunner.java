/*
 * Runs one background job chosen by mode; only mode 0 does work, and any other mode returns at
 * once. For mode 0 the target is a TakeDocPhotoActivity, param is a file path and extra is its
 * display name. The file is split into page images synchronously inside run(), with each page
 * reported on the UI thread. The images are then imported into the activity's document through
 * DocumentRepository, and the results arrive on the main thread.
 */
package com.nornezo.lorvetix.activity;

import android.net.Uri;
import android.util.Pair;

import com.nornezo.lorvetix.layer.data.core.BatchImageFile;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.lib.ocr.EScanImageType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import imaging.BitmapFileSaver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import scan.result.ScanCallbackAdapter;
import scan.result.ScanResultHandler;

public final class BackgroundTaskRunner implements Runnable {
    public final int mode;
    public final Object target;
    public final Object param;
    public final Object extra;

    /**
     * Arguments come in the order target, param, mode, extra.
     */
    public BackgroundTaskRunner(Object obj, Object obj2, int i2, Object obj3) {
        this.mode = i2;
        this.target = obj;
        this.param = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        int i2 = this.mode;
        Object obj = this.extra;
        Object obj2 = this.param;
        Object obj3 = this.target;
        switch (i2) {
            case 0:
                final TakeDocPhotoActivity this$0 = (TakeDocPhotoActivity) obj3;
                String newPath = (String) obj2;
                String displayName = (String) obj;
                ArrayList<BatchImageFile> arrayList = new ArrayList<>();
                // the imported file's pages as images, each page told on the screen (its PageCallback)
                ArrayList<String> imagePaths = BitmapFileSaver.savePages(this$0.getApplicationContext(), Uri.fromFile(new File(newPath)), displayName, null,
                        (page, count) -> this$0.runOnUiThread(new PageIndicatorRunnable(this$0, page, count)));
                // Every saved page becomes a batch item tagged GeneralBasicOCR, in the order
                // savePages returned them.
                Iterator it = imagePaths.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    EScanImageType eScanImageType = EScanImageType.GeneralBasicOCR;
                    arrayList.add(new BatchImageFile(str, eScanImageType));
                }
                File file = new File(newPath);
                ScanResultHandler onImported = new ScanResultHandler(this$0);
                // subscribeOn moves the import onto the io scheduler and observeOn hands results
                // to the main thread. doFinally runs TakeDocLoadRunnable after either success or
                // error. The success handler gets the document paired with the same batch list
                // that was imported.
                DocumentRepository.getInstance().importImages(this$0.documentId, file.getName(), arrayList, DocumentRepository.ImportMode.PHOTO)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .doFinally(new TakeDocLoadRunnable(this$0))
                        .subscribe(doc -> onImported.accept(new Pair<>(doc, arrayList)), new ScanCallbackAdapter(this$0)::accept);
                return;
            default:
                // kind 1 (remote config's BiConsumer) and 2 (FilterActivity's previews): their types are not in the tree
        }
    }
}
