package app.task;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.entity.Document2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import toast.ToastUtil;

/** The scans sheet's merge: asks which other scan to merge this one with, then puts both into one scan. */
public final class MergeTask implements Runnable {
    public final List items;
    public final Fragment fragment;
    public final Document2 document;

    public MergeTask(List items, Fragment fragment, Document2 document) {
        this.items = items;
        this.fragment = fragment;
        this.document = document;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        DocumentRepository.getInstance().listDocuments().observeOn(AndroidSchedulers.mainThread()).subscribe(docs -> {
            List<Document2> others = new ArrayList<>();
            for (Document2 doc : docs) {
                if (doc.id != document.id) {
                    others.add(doc);
                }
            }
            if (others.isEmpty() || !fragment.isAdded()) {
                ToastUtil.makeText(activity, R.string.docsheet_no_other_scan).show();
                return;
            }
            String[] titles = new String[others.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = others.get(i).title;
            }
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.docsheet_merge_with)
                    .setItems(titles, (dialog, which) -> merge(activity, others.get(which)))
                    .show();
        }, Throwable::printStackTrace);
    }

    void merge(Activity activity, Document2 other) {
        DocumentRepository.getInstance().mergeDocuments(Arrays.asList(document, other), docs -> document.title)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(merged -> ToastUtil.makeText(activity, R.string.docsheet_merged).show(), Throwable::printStackTrace);
    }
}
