package com.nornezo.lorvetix.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.data.entity.Document2;
import app.data.entity.Image2;
import app.util.text.StringDecoder;
import databinding.ActivityImageBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import toast.ToastUtil;

/** The pages of a scan, one at a time (the extras are the scan's id, the page's id and the page to show). */
public class ImageActivity extends BaseActivity {
    public static final int REQUEST_CODE = 10020;
    public static final int INITIAL_STATE = REQUEST_CODE;

    public ActivityImageBinding binding;
    public Document2 document;
    public Image2 image;
    public final List<Image2> images = new ArrayList<>();
    public int documentId;
    public int currentPage;
    public int currentIndex;
    public int imageCount;

    @Override
    public void initContent(Bundle bundle) {
        binding = ActivityImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(new ImageCloseListener(this));
        documentId = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
        int imageId = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
        currentPage = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
        binding.viewPager.setAdapter(new PageAdapter());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                image = images.get(position);
                refreshViews();
            }
        });
        DocumentRepository.getInstance().getDocument(documentId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (isFinishing()) {
                        return;
                    }
                    images.clear();
                    images.addAll(pair.second);
                    Image2 found = null;
                    for (Image2 page : images) {
                        if (page.id == imageId) {
                            found = page;
                        }
                    }
                    if (pair.first == null || found == null) {
                        ToastUtil.error(getApplicationContext(), R.string.image_load_failed).show();
                        finish();
                        return;
                    }
                    document = pair.first;
                    image = found;
                    currentIndex = images.indexOf(found);
                    refresh();
                    binding.viewPager.setCurrentItem(currentIndex, false);
                    loadFuture.complete(pair);
                }, e -> finish());
    }

    /** The scan's title and the page's place among its pages. */
    public void refreshViews() {
        imageCount = images.size();
        binding.toolbar.setTitle(document.title);
        binding.pageText.setText(String.format(Locale.ENGLISH, getString(R.string.ig), currentIndex + 1, imageCount));
    }

    public void refresh() {
        binding.viewPager.getAdapter().notifyDataSetChanged();
        refreshViews();
    }

    public void setMenuItemEnabledState(MenuItem item, boolean enabled) {
        item.setEnabled(enabled);
    }

    /** One page of the scan a screen. */
    final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            Glide.with(view).load(images.get(position).path).into(view);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    /** Done once the scan and its pages are loaded; the page fragments (list, photo, OCR result) wait for it. */
    public final java.util.concurrent.CompletableFuture<Object> loadFuture = new java.util.concurrent.CompletableFuture<>();
}
