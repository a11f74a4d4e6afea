/*
 * Creates a signature record from an image file. The file is cropped, written back over the same
 * path, stored in the signature table, posted on the EventBus and emitted to the subscriber. It
 * runs inside Observable.create, so it executes on whatever scheduler the caller subscribes on.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;

import com.nornezo.lorvetix.layer.data.core.ItemKind;
import com.nornezo.lorvetix.layer.data.core.ScanService;
import com.nornezo.lib.util.MiscUtil;
import org.greenrobot.eventbus.EventBus;
import events.SignatureCreatedEvent;
import app.home.BitmapUtils;
import app.data.entity.Signature;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import app.util.text.StringDecoder;

import java.sql.Date;

public final class ImageSaveSubscriber implements ObservableOnSubscribe<Signature> {

    public final ItemKind dataSource;
    public final String path;

    public ImageSaveSubscriber(ItemKind dataSource, String path) {
        this.dataSource = dataSource;
        this.path = path;
    }

    @Override
    public final void subscribe(ObservableEmitter<Signature> emitter) {
        try {
            Bitmap bitmap = this.dataSource == ItemKind.IMAGE ? BitmapUtils.cropDocumentFromFile(this.path) : BitmapUtils.cropDocumentFromFile(this.path);
            BitmapUtils.saveBitmapToFile(bitmap, this.path);
            // The bitmap is recycled right after saving and must not be used again.
            bitmap.recycle();
            // If the subscriber has already disposed, the cropped file stays on disk, but no row
            // is inserted and no event is posted.
            if (emitter.isDisposed()) {
                return;
            }
            Signature signature = new Signature(0, -1, this.path, this.dataSource.code, "", new Date(System.currentTimeMillis()));
            // The row is built with id 0 and then given the id returned by insert, narrowed from
            // long to int.
            signature.id = (int) ScanService.getInstance().db.signatureDao.insert(signature);
            EventBus.getDefault().post(new SignatureCreatedEvent(signature));
            MiscUtil.logClickEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            emitter.onNext(signature);
            emitter.onComplete();
        } catch (Exception exception) {
            emitter.onError(exception);
        }
    }
}
