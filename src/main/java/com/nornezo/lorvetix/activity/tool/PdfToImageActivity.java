package com.nornezo.lorvetix.activity.tool;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.data.entity.MyFile;
import app.util.text.StringDecoder;
import databinding.ActivityPdfToImageBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import imaging.BitmapFileSaver;
import tool.PdfToImageProgressListener;
import toast.ToastUtil;

/**
 * PDF to images: the pages of a PDF of my files (the extra is its id; the mode extra 2 saves PNG, others JPEG)
 * are shown and saved as images beside the PDF in my files.
 */
public class PdfToImageActivity extends BaseActivity {
    public static final int REQUEST_CODE = 10010;

    public ActivityPdfToImageBinding binding;
    public final Task task = new Task();
    public final PageAdapter adapter = new PageAdapter();
    public MyFile pdfFile;
    public int mode;

    /** The pages rendered and the subtitle that counts them. */
    public static final class Task {
        public final List<Bitmap> pages = new ArrayList<>();
        public String subtitle;
    }

    @Override
    public void initContent(Bundle bundle) {
        binding = ActivityPdfToImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.pageList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.pageList.setAdapter(adapter);
        binding.saveButton.setOnClickListener(v -> saveImages());
        Serializable id = getIntent().getSerializableExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        mode = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 1);
        showProgress(getString(R.string.a43), "");
        Single.fromCallable(() -> {
            MyFile file = FileRepository.getInstance().findById((Integer) id);
            renderPages(file);
            return file;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
            pdfFile = file;
            binding.toolbar.setTitle(file.title);
            binding.toolbar.setSubtitle(task.subtitle);
            adapter.notifyDataSetChanged();
            hideLoading();
        }, e -> {
            hideLoading();
            ToastUtil.error(getApplicationContext(), R.string.x_).show();
            finish();
        });
    }

    private void renderPages(MyFile file) throws Exception {
        PdfiumCore core = new PdfiumCore(getApplicationContext());
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(file.path), ParcelFileDescriptor.MODE_READ_ONLY)) {
            PdfDocument doc = core.newDocument(fd, file.password);
            int count = core.getPageCount(doc);
            for (int i = 0; i < count; i++) {
                int width = core.getPageWidthPoint(doc, i);
                int height = core.getPageHeightPoint(doc, i);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xFFFFFFFF);
                core.renderPageBitmap(doc, bitmap, i, 0, 0, width, height);
                task.pages.add(bitmap);
            }
            core.closeDocument(doc);
            task.subtitle = String.format(Locale.ENGLISH, getString(R.string.pdf_to_image_pages), count);
        }
    }

    /** Saves each page as an image in the PDF's folder of my files, with the progress shown. */
    public void saveImages() {
        if (pdfFile == null || task.pages.isEmpty()) {
            return;
        }
        BitmapFileSaver.ProgressListener progress = new PdfToImageProgressListener(this);
        boolean png = mode == 2;
        Single.fromCallable(() -> {
            FileRepository repository = FileRepository.getInstance();
            for (int i = 0; i < task.pages.size(); i++) {
                progress.onProgress(i, task.pages.size());
                String name = pdfFile.title + "_" + (i + 1);
                File out = repository.createFile(name, png ? "png" : "jpg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    task.pages.get(i).compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, stream);
                }
                repository.addFile(pdfFile.parentId, name, out.getPath(), out.getPath(), FileRepository.AddMode.DEFAULT)
                        .blockingGet();
            }
            return task.pages.size();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(count -> {
            hideLoading();
            ToastUtil.success(getApplicationContext(), R.string.pdf_to_image_saved).show();
        }, e -> {
            hideLoading();
            ToastUtil.error(getApplicationContext(), R.string.x_).show();
        });
    }

    public void showProgress(String title, String content) {
        showLoading(title, content);
    }

    public void dismissLoading() {
        hideLoading();
    }

    /** The rendered pages, two a row. */
    public final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getResources().getDisplayMetrics().widthPixels * 2 / 3));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setPadding(8, 8, 8, 8);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(task.pages.get(position));
        }

        @Override
        public int getItemCount() {
            return task.pages.size();
        }
    }
}
