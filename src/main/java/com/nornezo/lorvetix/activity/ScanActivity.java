package com.nornezo.lorvetix.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.lib.ocr.EScanImageType;
import com.nornezo.lib.net.GoogleOcrResult;
import com.nornezo.lib.util.DialogUtils;

import java.util.ArrayList;

import app.data.entity.Image2;
import app.util.text.StringDecoder;
import databinding.ActivityScanBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Recognises the text of a scan's page on the OCR server and keeps it on the page (the extras are the scan's id, the
 * page's id, its image path, its kind, its OCR languages, as OcrResultFragment.openScanner puts them).
 */
public class ScanActivity extends BaseActivity {
    public ActivityScanBinding binding;
    public int documentId;
    public int imageId;
    public String imagePath;
    public EScanImageType imageType;
    public ArrayList<String> texts;
    public Image2 image;

    @Override
    public void initContent(Bundle bundle) {
        binding = ActivityScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        documentId = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
        imageId = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
        imagePath = getIntent().getStringExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        imageType = EScanImageType.fromValue(getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 0));
        texts = getIntent().getStringArrayListExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        showLoading(getString(R.string.ocr_recognizing));
        Single.fromCallable(this::loadPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> recognize(), error -> recognize());
    }

    /** The page the text is for; its image is the one recognised when no path came with the intent. */
    Boolean loadPage() {
        image = DocumentRepository.getInstance().database.imageDao.findById(imageId);
        if (image != null && imagePath == null) {
            imagePath = image.path;
        }
        return image != null;
    }

    void recognize() {
        if (isFinishing()) {
            return;
        }
        if (imagePath != null) {
            binding.imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
        Observable.create(new ScanOcrSubscriber(this, texts))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new OcrResultObserver(this));
    }

    /** Keeps the answer on the page (off the main thread), then closes; a failure gets the error dialog. */
    public void saveOcrResult(GoogleOcrResult result) {
        try {
            if (image != null) {
                image = DocumentRepository.getInstance().saveOcrResult(image, result);
            }
            runOnUiThread(() -> {
                dismissProgress();
                setResult(RESULT_OK);
                finish();
            });
        } catch (Throwable e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                dismissProgress();
                DialogUtils.showConfirmDialog(this, getString(R.string.a20), getString(R.string.ts),
                        getString(android.R.string.ok), null, this::finish, null);
            });
        }
    }

    public void dismissProgress() {
        hideLoading();
    }
}
