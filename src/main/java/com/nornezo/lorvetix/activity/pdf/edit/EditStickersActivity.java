package com.nornezo.lorvetix.activity.pdf.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.FinishAwareActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;
import com.nornezo.lorvetix.imageselector.PageIndicatorListener;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lib.util.WindowUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.binding2.EditStickersBinding;
import app.data.entity.MyFile;
import app.edit.StickerImageSelectListener;
import app.edit.StickersDoodleListener;
import app.edit.StickersSaveTask;
import app.listeners.MultiListener;
import app.util.text.StringDecoder;
import cn.hzw.doodle.imagepicker.ImageSelectorView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtil;

/** Stickers on a PDF (my file by id, opened from the reader's menu): a picture picked below is placed on the page
 * shown, tapped to select and dragged; save stamps them onto the PDF (StickersSaveTask) over the file. */
public class EditStickersActivity extends FinishAwareActivity {
    public MyFile myFile;
    public PdfDoodleView doodleView = null;
    public final ExecutorService executor = Executors.newFixedThreadPool(1);
    public EditStickersBinding binding;
    public ImageSelectorView imageSelector;
    public int pageIndex;

    @Override
    public final void initContent(Bundle savedInstanceState) {
        binding = EditStickersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MiscUtil.commonInitActivity(this, binding.toolbar);
        WindowUtils.setDefaultBackground(getWindow());

        Intent intent = getIntent();
        pageIndex = intent.getIntExtra(StringDecoder.apply(new byte[]{}, new byte[]{}), -1);
        runStartupTask();
        executor.execute(this::load);
    }

    /** The view under the name the save observer reads it by. */
    public PdfDoodleView getEditorView() {
        return doodleView;
    }

    public void dismissLoading() {
        hideLoading();
    }

    private void load() {
        int id = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
        MyFile file = FileRepository.getInstance().findById(id);
        runOnUiThread(() -> {
            hideLoading();
            if (file == null || file.path == null || !new File(file.path).exists()) {
                ToastUtil.makeText(getApplicationContext(), 0, getString(R.string.pdfedit_not_found)).show();
                finish();
                return;
            }
            myFile = file;
            doodleView = new PdfDoodleView(this);
            doodleView.setDoodleListener(new StickersDoodleListener(this));
            binding.canvasContainer.addView(doodleView, 0, new FrameLayout.LayoutParams(-1, -1));
            imageSelector = new ImageSelectorView(this, false, new StickerImageSelectListener(this));
            binding.pickerContainer.addView(imageSelector, new FrameLayout.LayoutParams(-1, -1));
            binding.save.setOnClickListener(v -> save());
            try {
                doodleView.open(file.path, file.password, pageIndex, new PageIndicatorListener(this));
            } catch (Exception e) {
                ToastUtil.makeText(getApplicationContext(), 0, getString(R.string.x_)).show();
                finish();
            }
        });
    }

    public void save() {
        doodleView.setDoodleMode(false);
        runStartupTask();
        Observable.create(new StickersSaveTask(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.r, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.rt) {
            DialogUtils.showConfirmDialog(this, getString(R.string.a2o), getString(R.string.q1),
                    getString(android.R.string.ok), getString(android.R.string.cancel), this::finish, null);
        }
        return super.onOptionsItemSelected(item);
    }
}
