/*
 * RxJava source that decodes the image file at the activity's image path and saves it to the
 * gallery, then emits a single TRUE and completes. The saved file is named by the image title or,
 * when the title is empty, by the current time formatted with an English locale. An IOException
 * goes to the emitter as an error.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.nornezo.lib.util.MiscUtil;

import app.util.text.StringDecoder;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImageSaveTask implements ObservableOnSubscribe<Boolean> {
    public final ImageActivity activity;

    public ImageSaveTask(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
        ImageActivity imageActivity = this.activity;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 keeps full 8-bit alpha and colour channels for the saved image.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap bitmap = BitmapFactory.decodeFile(imageActivity.image.path, options);
            SimpleDateFormat dateFormat;
            String fileName;

            fileName = imageActivity.image.title;
            if (TextUtils.isEmpty(fileName)) {
                dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.ENGLISH);
                fileName = dateFormat.format(new Date(System.currentTimeMillis()));
            }
            MiscUtil.saveImageToGallery(imageActivity, bitmap, fileName);

            // Recycling comes after the save call that receives this bitmap, so its pixel memory
            // is freed only once saving has finished.
            bitmap.recycle();
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
        } catch (IOException e) {
            emitter.onError(e);
        }
    }
}
