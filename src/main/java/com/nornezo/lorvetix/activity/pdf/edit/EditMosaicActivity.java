package com.nornezo.lorvetix.activity.pdf.edit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.FinishAwareActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lib.util.WindowUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.binding2.EditMosaicBinding;
import app.data.entity.MyFile;
import app.edit.MosaicDoodleListener;
import app.edit.MosaicProgressListener;
import app.edit.MosaicSaveObserver;
import app.edit.MosaicSaveTask;
import app.edit.MosaicSizeSeekListener;
import app.util.text.StringDecoder;
import doodle.DoodleMode;
import doodle.ShapeType;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtil;

/** Mosaic over a PDF (my file by id): strokes on the page shown show it made coarse (the coarseness and the pen's
 * size are chosen below); save stamps the strokes onto the PDF (MosaicSaveTask) over the file. Its glue names the
 * doodle view four ways (doodleView, pdfView, pdfContainer, editView): one view. */
public class EditMosaicActivity extends FinishAwareActivity {
    /** The mosaic's cell at the least coarseness, in shown pixels. */
    public static final int MOSAIC_SIZE = 4;
    public MyFile currentFile;
    public PdfDoodleView doodleView = null;
    public PdfDoodleView pdfView = null;
    public PdfDoodleView pdfContainer = null;
    public PdfDoodleView editView = null;
    public final ExecutorService executor = Executors.newFixedThreadPool(1);
    public EditMosaicBinding binding;
    public MenuItem toggleMenuItem;
    public int pageIndex;

    @Override
    public final void initContent(Bundle savedInstanceState) {
        binding = EditMosaicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MiscUtil.commonInitActivity(this, binding.toolbar);
        WindowUtils.setDefaultBackground(getWindow());
        pageIndex = getIntent().getIntExtra(StringDecoder.apply(new byte[]{}, new byte[]{}), -1);
        runStartupTask();
        executor.execute(this::load);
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
            currentFile = file;
            PdfDoodleView view = new PdfDoodleView(this);
            doodleView = pdfView = pdfContainer = editView = view;
            view.setDoodleListener(new MosaicDoodleListener(this));
            binding.canvasContainer.addView(view, new FrameLayout.LayoutParams(-1, -1));
            binding.progressSeekBar.setOnSeekBarChangeListener(new MosaicProgressListener(this));
            binding.sizeSeekBar.setOnSeekBarChangeListener(new MosaicSizeSeekListener(this));
            view.setDoodleMode(true);
            view.startDrawing();
            view.getDoodleView().setShape(ShapeType.HAND_WRITE);
            view.getDoodleView().setSize(binding.sizeSeekBar.getProgress());
            view.getDoodleView().setPen(DoodleMode.MOSAIC);
            view.getDoodleView().setSelectMode(false);
            binding.save.setOnClickListener(v -> save());
            try {
                view.open(file.path, file.password, pageIndex, null);
            } catch (Exception e) {
                ToastUtil.makeText(getApplicationContext(), 0, getString(R.string.x_)).show();
                finish();
            }
        });
    }

    /** The pen's picture: the page shown made coarse, by cells of MOSAIC_SIZE times the coarseness chosen. */
    public void refreshMosaic() {
        Bitmap page = pdfContainer.getPageBitmap();
        if (page == null) {
            return;
        }
        int cell = MOSAIC_SIZE * (binding.progressSeekBar.getProgress() + 1);
        Bitmap small = Bitmap.createScaledBitmap(page, Math.max(1, page.getWidth() / cell), Math.max(1, page.getHeight() / cell), false);
        pdfContainer.getDoodleView().mosaic = Bitmap.createScaledBitmap(small, page.getWidth(), page.getHeight(), false);
    }

    public void updateMosaicUi() { refreshMosaic(); }

    /** As SwitchedRunnable2 does it. */
    public void save() {
        doodleView.finishDrawing();
        doodleView.setDoodleMode(false);
        showLoading();
        Observable.create(new MosaicSaveTask(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MosaicSaveObserver(this));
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
