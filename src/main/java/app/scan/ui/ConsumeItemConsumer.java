package app.scan.ui;

import app.data.entity.MyFile;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import schedulers.MainScheduler;
import function.ThrowingConsumer;

public final class ConsumeItemConsumer implements ThrowingConsumer {
    public final ItemRef holder;
    public final int position;

    public ConsumeItemConsumer(ItemRef holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        MyFile afterDelete = (MyFile) obj;
        MyFileFragment fragment = holder.fragment;
        FileRepository.getInstance().saveFile(afterDelete, null).observeOn(MainScheduler.mainThread()).subscribe(new ItemSubscriber(fragment, position));
    }
}
