/*
 * Observable source that refills the SelectMyFilesActivity adapter for one folder and then emits
 * true. filterId picks the folder: -2 shows only the repository root as a single item, -1 lists
 * the root's children, and any other id lists that folder's children. It writes
 * activity.currentFolder and adapter.items directly on whatever thread the subscription runs.
 */
package com.nornezo.lorvetix.activity;

import java.util.List;

import com.nornezo.lorvetix.layer.data.core.FileRepository;

import app.data.entity.FileType;
import app.data.entity.MyFile;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class FileSelectionCallback implements ObservableOnSubscribe<Boolean> {
    public final SelectMyFilesActivity activity;
    public final int filterId;
    public final MyFile selected;

    public FileSelectionCallback(SelectMyFilesActivity activity, int filterId, MyFile selected) {
        this.activity = activity;
        this.filterId = filterId;
        this.selected = selected;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        if (filterId == -2) {
            activity.currentFolder = null;
            MyFile root = FileRepository.getInstance().getRoot();
            activity.adapter.items.clear();
            activity.adapter.addItem(root);
        } else {
            if (filterId == -1) {
                activity.currentFolder = FileRepository.getInstance().getRoot();
            } else if (selected != null) {
                activity.currentFolder = selected;
            } else {
                // With no MyFile passed in, the folder is looked up by its id.
                activity.currentFolder = FileRepository.getInstance().findById(filterId);
            }
            List<MyFile> fileList = FileRepository.getInstance().listChildren(filterId);
            activity.adapter.items.clear();
            for (MyFile file: fileList) {
                List<FileType> types = activity.allowedTypes;
                // An empty allowedTypes list lets every type through.
                boolean flag1 = types.size() == 0 ? true : types.contains(file.fileType);

                List<Integer> excludes = activity.excludedIds;
                // A null excludedIds list excludes nothing.
                boolean flag2 = excludes != null ? !excludes.contains(file.id) : true;
                // Folders are kept even when their type is not allowed or their id is excluded.
                if (flag1 && flag2 || file.fileType.equals(FileType.FOLDER)) {
                    activity.adapter.addItem(file);
                }
            }
        }
        // Emits one value and does not call onComplete.
        emitter.onNext(true);
    }
}
