package com.appsflyer.internal;

import android.content.Context;

import app.data.entity.MyFile;
import app.scan.ui.ItemRef;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;

import toast.ToastUtil;

/** The my-files row's copy (kind 3, R8 placed it in this package): a copy of the file beside it (the list follows). */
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
        Context context = ref.fragment.requireContext();
        FileRepository repository = FileRepository.getInstance();
        Single.fromCallable(() -> {
            File source = new File(file.path);
            File target = repository.createFile(file.title, file.extension == null ? "" : file.extension);
            Files.copy(source.toPath(), target.toPath());
            return target;
        }).subscribeOn(Schedulers.io())
                .flatMap(target -> repository.addFile(file.parentId, file.title, target.getPath(), file.thumbnail,
                        FileRepository.AddMode.NORMAL))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(copy -> ToastUtil.makeText(context, R.string.dz).show(),
                        e -> ToastUtil.error(context, R.string.x_).show());
    }
}
