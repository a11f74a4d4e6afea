package com.nornezo.lorvetix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lib.widget.ScanView;
import com.nornezo.lorvetix.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.util.text.StringDecoder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import lorvetix.filter.FilterAdapter;
import lorvetix.filter.FilterItem;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Crops an image in place: its corners are found (or set full, auto, rotated), a filter may be chosen, and the
 * straightened, filtered crop is written over the image.
 */
public class CropActivity extends BaseActivity {
    public Binding binding;
    public final ArrayList<Point> detectedPoints = new ArrayList<>();
    public Bitmap sourceBitmap;
    public Bitmap originalBitmap;
    public String imagePath;
    public String cropResult;
    public int mode;
    public FilterAdapter filterAdapter;

    @Override
    public void initContent(Bundle bundle) {
        setContentView(R.layout.crop);
        binding = new Binding(findViewById(android.R.id.content));
        String key = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        imagePath = getIntent().getStringExtra(key);
        mode = getIntent().getBooleanExtra(key, false) ? 1 : 0;
        if (imagePath == null) {
            finish();
            return;
        }
        cropResult = imagePath;
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(new CropBackClickListener(this));
        binding.toolbar.getMenu().add(R.string.crop_save).setOnMenuItemClickListener(item -> {
            save();
            return true;
        });
        binding.filterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.nav.setOnNavigationItemSelectedListener(new CropMenuItemListener(this));
        MiscUtil.executeAsync(() -> {
            Bitmap image = BitmapFactory.decodeFile(imagePath);
            runOnUiThread(() -> {
                CropImageTarget target = new CropImageTarget(this);
                if (image == null) {
                    target.onLoadFailed(null);
                    return;
                }
                originalBitmap = image;
                binding.imageView.setImageBitmap(image);
                target.onResourceReady(new BitmapDrawable(getResources(), image));
            });
        });
    }

    /** The corners now on the crop view are kept for the "auto" choice. */
    public static void refreshCropState(CropActivity activity) {
        Point[] points = activity.binding.cropView.getCropPoints();
        activity.detectedPoints.clear();
        if (points != null) {
            activity.detectedPoints.addAll(Arrays.asList(points));
        }
    }

    public void showProgress(String message) {
        showLoading(message);
    }

    public void hideProgress() {
        hideLoading();
    }

    /** Crops, filters and writes the image over itself (the save glue: ButtonClickListener, CropSaveSubscriber). */
    void save() {
        Bitmap bitmap = binding.cropView.crop();
        if (bitmap == null) {
            finish();
            return;
        }
        showLoading();
        FilterItem filter = filterAdapter == null ? null : filterAdapter.items.get(filterAdapter.selectedPosition);
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    Bitmap result = filter == null ? bitmap : applyFilters(this, bitmap, filter);
                    try (OutputStream out = new FileOutputStream(imagePath)) {
                        if (!result.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                            throw new IOException(imagePath);
                        }
                    }
                    emitter.onNext(true);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    hideProgress();
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), cropResult);
                    setResult(RESULT_OK, intent);
                    finish();
                }, new ErrorToastConsumer(this));
    }

    /** The bitmap through each of the item's filters (none: the bitmap itself). */
    public static Bitmap applyFilters(Context context, Bitmap bitmap, FilterItem item) {
        if (item.filters == null) {
            return bitmap;
        }
        for (GPUImageFilter filter : item.filters) {
            GPUImage gpuImage = new GPUImage(context);
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(filter);
            bitmap = gpuImage.getBitmapWithFilterApplied(bitmap);
        }
        return bitmap;
    }

    public static final class Binding {
        public final Toolbar toolbar;
        public final CropImageView cropView;
        public final CropImageView cropImageView;
        public final ScanView scanView;
        public final ImageView imageView;
        public final RecyclerView filterList;
        public final BottomNavigationView nav;

        Binding(View root) {
            toolbar = root.findViewById(R.id.crop_toolbar);
            cropView = cropImageView = root.findViewById(R.id.crop_view);
            scanView = root.findViewById(R.id.crop_scan);
            imageView = root.findViewById(R.id.crop_preview);
            filterList = root.findViewById(R.id.crop_filters);
            nav = root.findViewById(R.id.crop_nav);
        }
    }
}
