/*
 * Fills the fragment's shared items list for one folder level and signals completion by emitting a
 * single true value. Mode -2 shows only the repository root. Mode -1 lists the root's children.
 * Any other value is a folder id whose children are listed. It also sets the fragment's image
 * field to the current folder, which ListUpdateObserver later reads to choose the title.
 */
package com.nornezo.lorvetix.imageselector;

import com.nornezo.lorvetix.layer.data.core.FileRepository;

import app.data.entity.FileType;
import app.data.entity.MyFile;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

public final class ImageListLoader implements ObservableOnSubscribe<Boolean> {
    public final int mode;
    public final ImageSelectorFragment state;

    public ImageListLoader(ImageSelectorFragment state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        ImageSelectorFragment state = this.state;
        List<MyFile> root = state.items;
        int mode = this.mode;

        // For -2 the current folder is cleared to null, so the observer takes its default-title
        // branch.
        if (mode == -2) {
            state.image = null;
            MyFile result = FileRepository.getInstance().getRoot();
            root.clear();
            root.add(result);
        } else {
            if (mode == -1) {
                state.image = FileRepository.getInstance().getRoot();
            } else {
                state.image = FileRepository.getInstance().findById(mode);
            }

            List<MyFile> result = FileRepository.getInstance().listChildren(mode);
            root.clear();

            // Folders are listed before documents.
            for (MyFile item : result) {
                if (item.fileType.equals(FileType.FOLDER)) {
                    root.add(item);
                }
            }

            // Only FOLDER and IMAGE entries are kept; entries of any other file type are dropped.
            for (MyFile item : result) {
                if (item.fileType.equals(FileType.IMAGE)) {
                    root.add(item);
                }
            }
        }

        emitter.onNext(Boolean.TRUE);
    }
}
