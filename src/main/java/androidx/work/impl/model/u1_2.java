package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import com.nornezo.lorvetix.imageselector.ImageSelectorFragment;
import com.nornezo.lorvetix.imageselector.ImageStateHolder;

import app.data.entity.FileType;
import app.data.entity.MyFile;

import kotlin.jvm.functions.Function1;

/**
 * Mode 0 passes a WorkTag to WorkTagDao_Impl.a. Other modes open a folder in the image selector
 * and return null.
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
            case 0:
                return WorkTagDao_Impl.a((WorkTagDao_Impl) this.first, (WorkTag) this.second, (SQLiteConnection) obj);
            default:
                ImageSelectorFragment fragment = (ImageSelectorFragment) this.first;
                MyFile file = (MyFile) this.second;
                try {
                    ImageStateHolder stateHolder = fragment.stateHolder;
                    // Only folders trigger loading, so any other file type does nothing here.
                    if (file.type.equals(FileType.FOLDER)) {
                        stateHolder.loadImages(file.id);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return null;
        }
    }
}
