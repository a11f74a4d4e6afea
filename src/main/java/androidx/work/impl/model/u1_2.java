package androidx.work.impl.model;

import com.nornezo.lorvetix.imageselector.ImageSelectorFragment;
import com.nornezo.lorvetix.imageselector.ImageStateHolder;

import app.data.entity.FileType;
import app.data.entity.MyFile;

import kotlin.jvm.functions.Function1;

/**
 * Opens a folder in the image selector (after its lock is passed) and returns null. (Mode 0, WorkManager's
 * WorkTagDao_Impl lambda merged here, is the library's own and not built.)
 */
public final class u1_2 implements Function1 {
    public final Object first;
    public final Object second;
    // Picks which of the bundled calls invoke() makes.
    public final int mode;

    public u1_2(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            default:
                ImageStateHolder stateHolder = (ImageStateHolder) this.first;
                MyFile file = (MyFile) this.second;
                try {
                    ImageSelectorFragment fragment = stateHolder.state;
                    // Only folders trigger loading, so any other file type does nothing here.
                    if (file.fileType.equals(FileType.FOLDER)) {
                        fragment.loadImages(file.id);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return null;
        }
    }
}
