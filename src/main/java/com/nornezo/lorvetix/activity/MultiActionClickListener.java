/*
 * Click listener that dispatches on an action code. Code 0 opens a document picker for the photo
 * screen. Code 1 does nothing. Any other code acts on an OCR result fragment. While its useAltIcon
 * flag is off, a click turns the flag on and makes the key-value list editable. While the flag is
 * on, a click runs a BatchDeleter over the fragment's image record on a background thread.
 */
package com.nornezo.lorvetix.activity;

import dramerex.t81;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.BatchDeleter;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.data.entity.Image2;
import app.home.DocumentImporter;
import app.home.PermissionHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.scan.ui.OcrInfoSaveCallback;
import app.scan.ui.OcrResultFragment;
import toast.ToastUtil;

/**
 * 多分发器：接收一个对象和一个int参数
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object o, int i) {
        this.action = i;
        this.target = o;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                TakeDocPhotoActivity photoActivity = (TakeDocPhotoActivity) target;
                // TIRAMISU is API 33. From there the picker is tried without a permission request,
                // and a false return from tryLaunch shows an error toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!DocumentImporter.tryLaunch(photoActivity, DocumentImporter.pickTypes, 1, 2349)) {
                        ToastUtil.makeErrorText(photoActivity, Toast.LENGTH_SHORT, photoActivity.getString(R.string.ky)).show();
                    }
                } else {
                    // Below API 33, a permission request comes first, with the two callbacks
                    // handed to PermissionHelper.
                    PermissionHelper.requestWithCallbacks(
                            photoActivity,
                            new PhotoPermissionCallback(photoActivity, 1),
                            new t81(photoActivity, 2)
                    );
                }
                break;
            case 1:
                // InMobi SDK's own view click (com.inmobi.media.l30): dropped
                break;
            default:
                OcrResultFragment fragment = (OcrResultFragment) target;
                if (fragment.useAltIcon) {
                    DocumentRepository repo = DocumentRepository.getInstance();
                    // Arrays.asList wraps the single record in a fixed-size, one-element list.
                    List<Image2> images = Arrays.asList(fragment.imageRecord);
                    OcrInfoSaveCallback callback = new OcrInfoSaveCallback(fragment);
                    // The work runs on the IO scheduler and its result is observed on the main
                    // thread, where the fragment's views may be touched.
                    Observable.create(new BatchDeleter(repo, images, callback))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new com.google.android.gms.measurement.internal.m4_2(fragment));
                } else {
                    // The flag is set before updateIcon and setEditable read it, so the icon and
                    // the adapter both switch to the editable state.
                    fragment.useAltIcon = true;
                    fragment.updateIcon(fragment.binding.topBar.editIcon);
                    fragment.keyValueAdapter.setEditable(fragment.useAltIcon);
                    fragment.keyValueAdapter.notifyDataSetChanged();
                    ToastUtil.makeText(fragment.requireContext(), Toast.LENGTH_LONG, fragment.getString(R.string.h9)).show();
                }
                break;
        }
    }
}
