/*
 * Consumer that saves the received MyFile through FileRepository and hands the save result to an
 * ItemSubscriber bound to the fragment and list position.
 */
package app.scan.ui;

import app.data.entity.MyFile;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

public final class ConsumeItemConsumer implements Consumer {
    public final ItemRef holder;
    public final int position;

    public ConsumeItemConsumer(ItemRef holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        // The incoming object must be a MyFile, or the cast throws ClassCastException.
        MyFile afterDelete = (MyFile) obj;
        MyFileFragment fragment = holder.fragment;
        // observeOn makes the ItemSubscriber receive the outcome on the Android main thread; the
        // second saveFile argument is null here.
        FileRepository.getInstance().saveFile(afterDelete, null).observeOn(AndroidSchedulers.mainThread()).subscribe(new ItemSubscriber(fragment, position));
    }
}
