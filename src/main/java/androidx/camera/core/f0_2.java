package androidx.camera.core;

import app.data.entity.MyFile;
import app.scan.ui.ItemRef;

import com.nornezo.lib.util.MiscUtil;

import java.io.File;

/** The my-files row's open with (kind 3, R8 placed it in this package): the file in another app. */
public final class f0_2 implements Runnable {
    public final ItemRef ref;
    public final MyFile file;
    public final int kind;

    public f0_2(ItemRef ref, MyFile file, int kind) {
        this.ref = ref;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        MiscUtil.openFile(ref.fragment.getContext(), new File(file.path));
    }
}
