package com.nornezo.lorvetix.activity;

import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.data.entity.MyFile;
import app.util.text.StringDecoder;
import databinding.ActivityReadPdfBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Reads a PDF of my files (the extra is its id): its pages, rename, and setting or taking off its password. */
public class ReadPdfActivity extends BaseActivity {
    public ActivityReadPdfBinding binding;
    public MyFile myFile;

    @Override
    public void initContent(Bundle bundle) {
        binding = ActivityReadPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.moreButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_menu_overflow_material);
        binding.moreButton.setOnClickListener(new MultiClickListener(this, 0));
        int id = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
        ReadPdfTitleConsumer onFile = new ReadPdfTitleConsumer(this, 1);
        Single.fromCallable(() -> FileRepository.getInstance().findById(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onFile::accept, e -> finish());
    }

    public MyFile getDocument() {
        return myFile;
    }

    /** Opens the file's pages; at offset, and in mode 1 the reader is made ready when they are in. */
    public void loadPage(float offset, int mode) {
        binding.pdfView.fromFile(new File(myFile.path))
                .password(myFile.password)
                .onPageChange((page, pageCount) -> binding.pageText.setText(
                        String.format(Locale.ENGLISH, getString(R.string.ig), page + 1, pageCount)))
                .onLoad(new PdfLoadCompleteListener(this, offset, mode))
                .onError(new PdfErrorListener(this))
                .load();
    }

    public void onPdfReady() {
        hideLoading();
        binding.panel.setVisibility(View.VISIBLE);
    }

    /** Rename, and set or take off the password. */
    public void showMoreOptions() {
        if (myFile == null) {
            return;
        }
        ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.wu));
        items.add(getString(myFile.hasPassword() ? R.string.ld : R.string.le));
        DialogUtils.showListDialog(this, null, items, (dialog, which) -> {
            dialog.dismiss();
            if (which == 0) {
                DialogUtils.showInputDialog(this, getString(R.string.wu), myFile.title, getString(android.R.string.ok),
                        getString(android.R.string.cancel), new ReadPdfRenameListener(this));
            } else if (myFile.hasPassword()) {
                runStartupTask();
                FileRepository.getInstance().setPassword(myFile, null).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReadPdfSuccessObserver(this));
            } else {
                DialogUtils.showInputDialog(this, getString(R.string.le), "", getString(android.R.string.ok),
                        getString(android.R.string.cancel), passwordListener());
            }
        }, null);
    }

    /** A new password typed sets it on the file (the More list's and the menu sheet's password rows). */
    public DialogUtils.InputCallback passwordListener() {
        return new DialogUtils.InputCallback() {
            @Override
            public void onInput(MaterialDialog d, String input) {
                runStartupTask();
                FileRepository.getInstance().setPassword(myFile, input)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReadPdfSuccessObserver(ReadPdfActivity.this));
            }

            @Override
            public void onCancel(MaterialDialog d) {
            }
        };
    }
}
