package app.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.soltanor.superad.SuperAd;

import java.io.File;
import java.util.ArrayList;

import app.data.entity.Document2;
import app.data.entity.Image2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/** The scans sheet's share: sends the scan's pages, as images, to the app the person picks. */
public final class ShareTask implements Runnable {
    public static final String AUTHORITY = "com.nornezo.lorvetix.andoFileProvider";

    public final Fragment fragment;
    public final Document2 document;
    public final int kind;

    public ShareTask(Fragment fragment, Document2 document, int kind) {
        this.fragment = fragment;
        this.document = document;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        DocumentRepository.getInstance().listImages(document.id).observeOn(AndroidSchedulers.mainThread()).subscribe(pages -> {
            ArrayList<Uri> uris = new ArrayList<>();
            for (Image2 page : pages) {
                uris.add(FileProvider.getUriForFile(activity, AUTHORITY, new File(page.path)));
            }
            if (uris.isEmpty() || !fragment.isAdded()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.putExtra(Intent.EXTRA_SUBJECT, document.title);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            SuperAd.o();
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.dx)));
        }, Throwable::printStackTrace);
    }
}
