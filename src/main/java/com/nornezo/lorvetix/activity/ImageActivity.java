package com.nornezo.lorvetix.activity;

import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.data.entity.Document2;
import app.pager2.PagerItemAdapter;
import app.data.entity.Image2;
import app.util.text.StringDecoder;
import databinding.ActivityImageBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/** A page of a scan in three tabs: photo, OCR result, notes (the extras are the scan's id, the page's id and the tab to show). */
public class ImageActivity extends BaseActivity {
    public ActivityImageBinding binding;
    public PagerItemAdapter pagerAdapter;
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
        // the scan and the page: ActivityClickHandler shows them in the three page tabs
        DocumentRepository.getInstance().getDocument(documentId).map(pair -> {
            images.clear();
            images.addAll(pair.second);
            Image2 found = null;
            for (Image2 page : images) {
                if (page.id == imageId) {
                    found = page;
                }
            }
            currentIndex = images.indexOf(found);
            return new Pair<Document2, Image2>(pair.first, found);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActivityClickHandler(this), e -> finish());
    }

    /** The scan's title and the page's place among its pages. */
    public void refreshViews() {
        imageCount = images.size();
        binding.toolbar.setTitle(document.title);
        binding.pageText.setText(String.format(Locale.ENGLISH, getString(R.string.ig), currentIndex + 1, imageCount));
    }

    public void refresh() {
        refreshViews();
    }

    public void setMenuItemEnabledState(MenuItem item, boolean enabled) {
        item.setEnabled(enabled);
    }

    /** Done once the scan and its page are loaded; the page tabs (photo, OCR result, notes) wait for it. */
    public final java.util.concurrent.CompletableFuture<Object> loadFuture = new java.util.concurrent.CompletableFuture<>();
}
