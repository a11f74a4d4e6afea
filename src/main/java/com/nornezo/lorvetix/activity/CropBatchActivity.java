package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.BatchImageFile;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.text.StringDecoder;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import me.pqpo.smartcropperlib.SmartCropper;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Crops the photos of a batch page by page (full, auto, rotate, retake), then crops them all, straightened, and
 * saves them as the pages of a scan (a new one, or the scan whose id was given).
 */
public class CropBatchActivity extends BaseActivity {
    public Binding binding;
    public final ArrayList<Object> images = new ArrayList<>();
    public final ArrayList<Object> pages = images;
    public PageAdapter adapter;
    public final ArrayList<Point> initialPoints = new ArrayList<>();
    public Bitmap bitmap;
    public boolean changed;
    public int documentId = -1;
    public ActivityResultLauncher<TakeOnePhotoActivity.CaptureOptions> takePhotoLauncher;
    /** Each page's image (rotated or not) and corners, by its path. */
    final Map<String, Bitmap> pageBitmaps = new HashMap<>();
    final Map<String, Point[]> pagePoints = new HashMap<>();

    @Override
    public void initContent(Bundle bundle) {
        setContentView(R.layout.crop_batch);
        binding = new Binding(findViewById(android.R.id.content));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        documentId = getIntent().getIntExtra(key, -1);
        List<String> paths = getIntent().getStringArrayListExtra(key);
        if (paths == null || paths.isEmpty()) {
            finish();
            return;
        }
        for (String path : paths) {
            images.add(new BatchImageFile(path, null));
        }
        takePhotoLauncher = TakeOnePhotoActivity.registerLauncher(this);

        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(new CropBatchBackClickListener(this));
        adapter = new PageAdapter(this);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.registerOnPageChangeCallback(new CropPageListener(this));
        binding.previousButton.setOnClickListener(new PreviousPageClickListener(this));
        binding.nextButton.setOnClickListener(v -> {
            if (binding.viewPager.getCurrentItem() < pages.size() - 1) {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
            }
        });
        binding.cropAllButton.setOnClickListener(new MultiActionClickListener3(this, 0));
        binding.nav.setOnNavigationItemSelectedListener(new CropBatchMenuItemListener(this));
        onCropPageSelected();
    }

    public void onCropPageSelected() {
        binding.indexText.setText((binding.viewPager.getCurrentItem() + 1) + "/" + pages.size());
    }

    /** A page's crop view has its image: it keeps the page's corners, or (new or rotated image) those found in it. */
    public void applyCropView(CropImageView cropView) {
        String path = ((BatchImageFile) images.get((Integer) cropView.getTag())).path;
        Bitmap image = cropView.getBitmap();
        Bitmap before = pageBitmaps.put(path, image);
        initialPoints.clear();
        initialPoints.addAll(Arrays.asList(SmartCropper.scan(image)));
        Point[] points = before == image ? pagePoints.get(path) : null;
        cropView.setCropPoints(points != null ? points : initialPoints.toArray(new Point[0]));
        pagePoints.put(path, cropView.getCropPoints());
    }

    /** The current page's crop changed: its corners are kept. */
    public void onCropChanged() {
        changed = true;
        View page = ((RecyclerView) binding.viewPager.getChildAt(0)).getLayoutManager()
                .findViewByPosition(binding.viewPager.getCurrentItem());
        if (page != null) {
            CropImageView cropView = page.findViewById(R.id.ug);
            String path = ((BatchImageFile) images.get((Integer) cropView.getTag())).path;
            if (cropView.getCropPoints() != null && pageBitmaps.get(path) == cropView.getBitmap()) {
                pagePoints.put(path, cropView.getCropPoints());
            }
        }
    }

    public void onCropTouched() {
        onCropChanged();
    }

    /** Crops every page to its corners and saves the results as the scan's pages. */
    public static final class CropAllTask implements ObservableOnSubscribe<Boolean> {
        public final CropBatchActivity activity;

        public CropAllTask(CropBatchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
            DocumentRepository repository = DocumentRepository.getInstance();
            ArrayList<BatchImageFile> cropped = new ArrayList<>();
            for (Object item : new ArrayList<>(activity.images)) {
                String path = ((BatchImageFile) item).path;
                Bitmap image = activity.pageBitmaps.get(path);
                if (image == null) {
                    image = BitmapFactory.decodeFile(path);
                }
                CropImageView cropper = new CropImageView(activity);
                cropper.setAutoScanEnable(false);
                cropper.setImageToCrop(image);
                Point[] points = activity.pagePoints.get(path);
                cropper.setCropPoints(points != null ? points : SmartCropper.scan(image));
                Bitmap result = cropper.crop();
                String out = repository.newImageFile().getAbsolutePath();
                try (OutputStream stream = new FileOutputStream(out)) {
                    if (result == null || !result.compress(Bitmap.CompressFormat.JPEG, 95, stream)) {
                        throw new IOException(path);
                    }
                }
                cropped.add(new BatchImageFile(out, ((BatchImageFile) item).type));
            }
            String name = activity.getString(R.string.app_name) + " " + System.currentTimeMillis() / 1000;
            repository.importImages(activity.documentId, name, cropped, DocumentRepository.ImportMode.CAMERA).blockingGet();
            emitter.onNext(true);
            emitter.onComplete();
        }
    }

    public static final class CropAllConsumer implements Consumer<Boolean> {
        public final CropBatchActivity activity;

        public CropAllConsumer(CropBatchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(Boolean saved) {
            activity.hideLoading();
            activity.changed = false;
            activity.setResult(RESULT_OK);
            activity.finish();
        }
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final CropImageView cropView;

        PageHolder(View view) {
            super(view);
            cropView = view.findViewById(R.id.ug);
        }
    }

    public static final class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        public final CropBatchActivity activity;

        PageAdapter(CropBatchActivity activity) {
            this.activity = activity;
        }

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.crop_batch_page, parent, false));
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            holder.cropView.setTag(position);
            holder.cropView.setAutoScanEnable(false);
            holder.cropView.setOnTouchListener(new CropTouchListener(this, holder));
            String path = ((BatchImageFile) activity.images.get(position)).path;
            Bitmap image = activity.pageBitmaps.get(path);
            if (image == null) {
                image = BitmapFactory.decodeFile(path);
            }
            CropDrawableTarget target = new CropDrawableTarget(this, holder);
            if (image == null) {
                target.onLoadFailed(null);
            } else {
                target.onResourceReady(new BitmapDrawable(activity.getResources(), image));
            }
        }

        @Override
        public int getItemCount() {
            return activity.images.size();
        }
    }

    public static final class Binding {
        public final Toolbar toolbar;
        public final ViewPager2 viewPager;
        public final View previousButton;
        public final View nextButton;
        public final View cropAllButton;
        public final TextView indexText;
        public final BottomNavigationView nav;

        Binding(View root) {
            toolbar = root.findViewById(R.id.crop_batch_toolbar);
            viewPager = root.findViewById(R.id.crop_batch_pager);
            previousButton = root.findViewById(R.id.crop_batch_previous);
            nextButton = root.findViewById(R.id.crop_batch_next);
            cropAllButton = root.findViewById(R.id.crop_batch_all);
            indexText = root.findViewById(R.id.crop_batch_index);
            nav = root.findViewById(R.id.crop_batch_nav);
        }
    }
}
