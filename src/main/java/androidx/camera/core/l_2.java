package androidx.camera.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import androidx.print.PrintHelper;

import app.data.entity.FileType;
import app.data.entity.MyFile;
import app.scan.ui.ItemRef;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** The my-files row's print (kind 1, R8 placed it in this package): an image through PrintHelper, a PDF as it is. */
public final class l_2 implements Runnable {
    public final ItemRef ref;
    public final MyFile file;
    public final int kind;

    public l_2(ItemRef ref, MyFile file, int kind) {
        this.ref = ref;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = ref.fragment.getActivity();
        if (file.fileType == FileType.IMAGE) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.path);
            if (bitmap != null) {
                new PrintHelper(activity).printBitmap(file.title, bitmap);
            }
            return;
        }
        PrintManager manager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        manager.print(file.title, new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
                    LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(file.title)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
                    WriteResultCallback callback) {
                try (InputStream in = new FileInputStream(file.path);
                        OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
                } catch (Exception e) {
                    callback.onWriteFailed(e.toString());
                }
            }
        }, null);
    }
}
