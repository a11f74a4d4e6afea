package com.nornezo.lorvetix.activity;

import android.os.Bundle;

import com.nornezo.lorvetix.layer.data.core.FileRepository;

import app.data.entity.MyFile;
import app.util.text.StringDecoder;
import databinding.ActivityViewImageBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Shows an image of my files (the extra is its id). */
public class ViewImageActivity extends BaseActivity {
    public ActivityViewImageBinding binding;
    public MyFile currentFile;

    @Override
    public void initContent(Bundle bundle) {
        binding = ActivityViewImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_clear_material);
        binding.closeButton.setOnClickListener(new CloseImageClickListener(this));
        int id = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
        ImageLoadConsumer onFile = new ImageLoadConsumer(this);
        Single.fromCallable(() -> FileRepository.getInstance().findById(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onFile::accept, e -> finish());
    }
}
