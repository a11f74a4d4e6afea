package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lib.widget.ScanView;
import com.nornezo.lorvetix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.util.text.StringDecoder;
import dramerex.kn0;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Crops one page image: its four corners are found (or set by hand, full, rotated), the enclosed quadrilateral is
 * straightened, and the result is written to the output path (by default the image itself) and handed back.
 */
public class StartCropActivity extends BaseActivity {
    public Binding binding;
    public Bitmap bitmap;
    public Bitmap sourceBitmap;
    public Bitmap croppedBitmap;
    public Bitmap pendingImage;
    public final ArrayList<Point> cropPoints = new ArrayList<>();
    public String imagePath;
    public String outputPath;
    public String resultData;
    public Object scanResult;
    public String title;
    public int mode;

    @Override
    public void initContent(Bundle bundle) {
        setContentView(R.layout.start_crop);
        binding = new Binding(findViewById(android.R.id.content));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        imagePath = getIntent().getStringExtra(key);
        outputPath = getIntent().getStringExtra(key);
        mode = getIntent().getBooleanExtra(key, false) ? 1 : 0;
        if (imagePath == null) {
            finish();
            return;
        }
        title = new File(imagePath).getName();

        Toolbar toolbar = binding.toolbarLayout.toolbar;
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        toolbar.getMenu().add(R.string.wu).setOnMenuItemClickListener(new StartCropMenuListener(this));
        toolbar.getMenu().add(R.string.crop_next).setOnMenuItemClickListener(new StartCropAsyncMenuListener(this));
        binding.cropLayout.nav.setOnNavigationItemSelectedListener(new CropMenuItemListener2(this));
        binding.content.saveButton.setOnClickListener(v -> save());

        MiscUtil.executeAsync(() -> {
            bitmap = BitmapFactory.decodeFile(imagePath);
            runOnUiThread(this::onImageLoaded);
        });
    }

    /** The image is read: it goes into the crop view and its corners are looked for. */
    void onImageLoaded() {
        if (bitmap == null) {
            finish();
            return;
        }
        CropImageView cropView = binding.cropLayout.cropView;
        cropView.setAutoScanEnable(false);
        cropView.setImageToCrop(bitmap);
        cropView.setFullImgCrop();
        showLoading(getString(R.string.zg));
        MiscUtil.executeAsync(new kn0(this, bitmap, points -> {
            binding.cropLayout.cropView.setCropPoints(points);
            onCropPointsSet(this);
        }, () -> { }));
    }

    /** The corners found are kept for the "auto" choice. */
    public static void onCropPointsSet(StartCropActivity activity) {
        Point[] points = activity.binding.cropLayout.cropView.getCropPoints();
        activity.cropPoints.clear();
        if (points != null) {
            activity.cropPoints.addAll(Arrays.asList(points));
        }
    }

    public static void onCropPointsChanged(StartCropActivity activity) {
        onCropPointsSet(activity);
    }

    /** The cropped page is shown, ready to be saved. */
    public void prepareViews() {
        binding.cropLayout.root.setVisibility(View.GONE);
        binding.content.root.setVisibility(View.VISIBLE);
    }

    /** Back to the crop view. */
    public void updateState() {
        binding.cropLayout.root.setVisibility(View.VISIBLE);
        binding.content.root.setVisibility(View.GONE);
    }

    public void refreshViews() {
        binding.content.imageView.setImageBitmap(croppedBitmap);
        binding.content.imageView.invalidate();
    }

    public void applyFilteredBitmap(Bitmap filtered) {
        croppedBitmap = filtered;
        pendingImage = filtered;
        refreshViews();
    }

    public void applyResult(Object result) {
        scanResult = result;
        if (result instanceof String) {
            resultData = (String) result;
        }
    }

    public void showProgress(String message) {
        showLoading(message);
    }

    public void dismissProgress() {
        hideLoading();
    }

    /** Writes the cropped page to the output path (the same calls as the crop screen's save button glue). */
    void save() {
        if (pendingImage == null) {
            finish();
            return;
        }
        runStartupTask();
        resultData = title;
        Observable.create(new StartCropSaveSubscriber(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StartCropResultConsumer(this), new StartCropErrorConsumer(this));
    }

    public static final class Binding {
        public final CropLayout cropLayout;
        public final Content content;
        public final ScanLayout scanLayout;
        public final ToolbarLayout toolbarLayout;

        Binding(View root) {
            cropLayout = new CropLayout(root);
            content = new Content(root);
            scanLayout = new ScanLayout(root);
            toolbarLayout = new ToolbarLayout(root);
        }
    }

    public static final class CropLayout {
        public final View root;
        public final CropImageView cropView;
        public final CropImageView cropImageView;
        public final ImageView imageView;
        public final BottomNavigationView nav;

        CropLayout(View root) {
            this.root = root.findViewById(R.id.start_crop_crop_layout);
            cropView = cropImageView = root.findViewById(R.id.start_crop_crop_view);
            imageView = root.findViewById(R.id.start_crop_crop_image);
            nav = root.findViewById(R.id.start_crop_nav);
        }
    }

    public static final class Content {
        public final View root;
        public final ImageView imageView;
        public final View saveButton;

        Content(View root) {
            this.root = root.findViewById(R.id.start_crop_content);
            imageView = root.findViewById(R.id.start_crop_result);
            saveButton = root.findViewById(R.id.start_crop_save);
        }
    }

    public static final class ScanLayout {
        public final ScanView scanView;
        public final Toolbar toolbar;

        ScanLayout(View root) {
            scanView = root.findViewById(R.id.start_crop_scan);
            toolbar = root.findViewById(R.id.start_crop_toolbar);
        }
    }

    public static final class ToolbarLayout {
        public final Toolbar toolbar;

        ToolbarLayout(View root) {
            toolbar = root.findViewById(R.id.start_crop_toolbar);
        }
    }
}
