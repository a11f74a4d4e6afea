package com.nornezo.lorvetix.activity.pdf.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSmartCopy;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.FinishAwareActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lib.util.WindowUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adapter.ColorAdapter;
import app.binding2.EditWatermarkBinding;
import app.data.entity.MyFile;
import app.edit.WatermarkCloseListener;
import app.edit.WatermarkDrawListener;
import app.edit.WatermarkPageListener;
import app.edit.WatermarkSettingListener;
import app.pdf.TiledWatermark;
import app.util.text.StringDecoder;
import files.FileUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtil;

/** A text watermark over a PDF (my file by id; opened from the reader's menu and the PDF tab): the text, in the colour
 * and size chosen, is tiled at 45 degrees over every page (WatermarkDrawListener previews it on the page shown); save
 * writes it onto each page of the PDF (TiledWatermark on OpenPDF) over the file, keeping its password. */
public class EditWatermarkActivity extends FinishAwareActivity {
    public MyFile myFile;
    public PdfDoodleView pdfView = null;
    public final ExecutorService executor = Executors.newFixedThreadPool(1);
    public EditWatermarkBinding binding;
    public ColorAdapter colorAdapter;
    public boolean showWatermark;
    public Bitmap watermarkBitmap;
    public float spacing = 200f;
    public final Paint watermarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int watermarkColor = 0xff999999;
    public int pageIndex;

    @Override
    public final void initContent(Bundle savedInstanceState) {
        binding = EditWatermarkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MiscUtil.commonInitActivity(this, binding.toolbar);
        WindowUtils.setDefaultBackground(getWindow());
        watermarkPaint.setAlpha(0x80);
        pageIndex = getIntent().getIntExtra(StringDecoder.apply(new byte[]{}, new byte[]{}), -1);
        runStartupTask();
        executor.execute(this::load);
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
            pdfView = new PdfDoodleView(this);
            pdfView.setOnDrawListener(new WatermarkDrawListener(this));
            binding.canvasContainer.addView(pdfView, 0, new FrameLayout.LayoutParams(-1, -1));
            colorAdapter = new ColorAdapter(this, watermarkColor, false);
            colorAdapter.listener = new WatermarkSettingListener(this);
            binding.colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.colorList.setAdapter(colorAdapter);
            binding.close.setOnClickListener(new WatermarkCloseListener(this));
            binding.apply.setOnClickListener(v -> refreshWatermark());
            binding.save.setOnClickListener(v -> save());
            try {
                pdfView.open(file.path, file.password, pageIndex, new WatermarkPageListener(this));
            } catch (Exception e) {
                ToastUtil.makeText(getApplicationContext(), 0, getString(R.string.x_)).show();
                finish();
            }
        });
    }

    /** The watermark of the text typed, in the colour and size chosen; no text: none. */
    public void refreshWatermark() {
        String text = binding.textInput.getText().toString().trim();
        showWatermark = !TextUtils.isEmpty(text);
        if (showWatermark) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(watermarkColor);
            paint.setTextSize(Math.max(8, binding.sizeSeekBar.getProgress()) * getResources().getDisplayMetrics().density);
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            watermarkBitmap = Bitmap.createBitmap(Math.max(1, bounds.width()), Math.max(1, bounds.height()), Bitmap.Config.ARGB_8888);
            new Canvas(watermarkBitmap).drawText(text, -bounds.left, -bounds.top, paint);
            spacing = Math.max(watermarkBitmap.getWidth(), watermarkBitmap.getHeight()) * 1.2f;
        } else {
            watermarkBitmap = null;
        }
        pdfView.doodleLayer.invalidate();
    }

    /** One tile as the preview draws it (turned 45 degrees about its lower left corner, half transparent). */
    private Bitmap tile() {
        Matrix matrix = new Matrix();
        matrix.postRotate(45.0f, 0.0f, watermarkBitmap.getHeight());
        RectF box = new RectF(0, 0, watermarkBitmap.getWidth(), watermarkBitmap.getHeight());
        matrix.mapRect(box);
        matrix.postTranslate(-box.left, -box.top);
        Bitmap tile = Bitmap.createBitmap(Math.max(1, Math.round(box.width())), Math.max(1, Math.round(box.height())), Bitmap.Config.ARGB_8888);
        new Canvas(tile).drawBitmap(watermarkBitmap, matrix, watermarkPaint);
        return tile;
    }

    /** Writes the PDF again with the watermark tiled over every page, then puts it over the file. */
    private boolean write() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        tile().compress(Bitmap.CompressFormat.PNG, 100, png);
        File out = FileRepository.getInstance().createFile(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        String password = myFile.password;
        PdfReader reader = TextUtils.isEmpty(password) ? new PdfReader(myFile.path) : new PdfReader(myFile.path, password.getBytes(StandardCharsets.UTF_8));
        Document document = new Document();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            PdfSmartCopy copy = new PdfSmartCopy(document, stream);
            if (!TextUtils.isEmpty(password)) {
                byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
                copy.setEncryption(bytes, bytes, 2052, 2);
            }
            document.open();
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                PdfImportedPage page = copy.getImportedPage(reader, i);
                TiledWatermark watermark = new TiledWatermark();
                watermark.pageRotation = reader.getPageRotation(i);
                float pageWidth = (watermark.pageRotation == 0 || watermark.pageRotation == 180) ? page.getWidth() : page.getHeight();
                // one shown pixel is pageWidth / (the page's width as shown) points
                float factor = pageWidth / pdfView.pageWidth;
                Image image = Image.getInstance(png.toByteArray());
                image.scalePercent(factor * 100f);
                watermark.image = image;
                watermark.spacing = spacing * factor;
                watermark.tileImage(copy, page);
                copy.addPage(page);
            }
            copy.freeReader(reader);
            document.close();
        } finally {
            reader.close();
        }
        FileUtils.copy(out, new File(myFile.path));
        FileUtils.delete(out);
        return true;
    }

    public void save() {
        if (!showWatermark || watermarkBitmap == null) {
            finish();
            return;
        }
        runStartupTask();
        Observable.fromCallable(this::write).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(done -> {
                    dismissLoading();
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), pdfView.getCurrentXOffset());
                    intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), pdfView.getCurrentYOffset());
                    setResult(RESULT_OK, intent);
                    ToastUtil.makeSuccess(this, 0, getString(R.string.xd)).show();
                    finish();
                }, error -> {
                    error.printStackTrace();
                    dismissLoading();
                    ToastUtil.makeError(getApplicationContext(), 0, getString(R.string.x_)).show();
                });
    }
}
