package app.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;
import androidx.print.PrintHelper;

import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.Document2;
import app.data.entity.Image2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The scans sheet's print: prints the pages of the scans, one print job a page, each after the last is done. */
public final class PrintTask implements Runnable {
    public final Fragment fragment;
    public final List<Document2> documents;
    public final int kind;
    public final Document2 document;

    public PrintTask(Fragment fragment, List<Document2> documents, int kind, Document2 document) {
        this.fragment = fragment;
        this.documents = documents;
        this.kind = kind;
        this.document = document;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        Single.fromCallable(() -> {
            List<Image2> pages = new ArrayList<>();
            for (Document2 doc : documents) {
                pages.addAll(DocumentRepository.getInstance().getPages(doc.id));
            }
            return pages;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pages -> printPage(activity, new PrintHelper(activity), pages, 0), Throwable::printStackTrace);
    }

    void printPage(Activity activity, PrintHelper printHelper, List<Image2> pages, int index) {
        if (index >= pages.size() || !fragment.isAdded() || activity.isFinishing()) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(pages.get(index).path);
        if (bitmap == null) {
            printPage(activity, printHelper, pages, index + 1);
            return;
        }
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        printHelper.printBitmap(document.title + " " + (index + 1), bitmap, () -> {
            bitmap.recycle();
            printPage(activity, printHelper, pages, index + 1);
        });
    }
}
