package androidx.room;

import app.data.entity.MyFile;
import app.scan.ui.ItemRef;

import com.nornezo.lib.util.MiscUtil;

/** The my-files row's share (kind 1, R8 placed it in this package): the file to another app. */
public final class q_2 implements Runnable {
    public final ItemRef ref;
    public final MyFile file;
    public final int kind;

    public q_2(ItemRef ref, MyFile file, int kind) {
        this.ref = ref;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        MiscUtil.shareFile(ref.fragment.getActivity(), file.path);
    }
}
