package com.nornezo.lorvetix.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.PageDeleteTask;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;

import java.util.ArrayList;
import java.util.Locale;

import app.data.entity.Image2;
import app.ui.ManageImageAdapter;
import app.util.text.StringDecoder;
import databinding.ActivityManageImageBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The pages of a scan (the extra is its id) in a list: select, reorder by dragging, delete, share. */
public class ManageImageActivity extends BaseActivity {
    public ActivityManageImageBinding binding;
    public ManageImageAdapter adapter;
    public int documentId;

    @Override
    public void initContent(Bundle bundle) {
        binding = ActivityManageImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        documentId = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
        adapter = new ManageImageAdapter(this);
        adapter.registerAdapterDataObserver(new ManageImageMenuObserver(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new ManageImageDragCallback(this)).attachToRecyclerView(binding.recyclerView);
        binding.bottomMenu.setOnNavigationItemSelectedListener(new ManageImageMenuListener(this));
        reloadImages();
    }

    public void reloadImages() {
        DocumentRepository.getInstance().listImages(documentId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(images -> {
                    adapter.getImages().clear();
                    adapter.getImages().addAll(images);
                    adapter.getSelectedIds().clear();
                    adapter.notifyDataSetChanged();
                }, e -> finish());
    }

    public void updateTitle() {
        binding.toolbar.setTitle(String.format(Locale.ENGLISH, "%d/%d", adapter.getSelectedItems().size(),
                adapter.getItemCount()));
    }

    public void setMenuItemEnabled(MenuItem item, boolean enabled) {
        item.setEnabled(enabled);
    }

    /** Select all, delete, share or rename (the more sheet's, ManageImageMenuListener) the pages selected. */
    public void handleMenuItem(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.rq) {
            for (Image2 image : adapter.getImages()) {
                adapter.getSelectedIds().add(image.id);
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.rp) {
            ArrayList<Image2> selected = new ArrayList<>(adapter.getSelectedItems());
            Observable.create(new PageDeleteTask(DocumentRepository.getInstance(), documentId, selected))
                    .map(doc -> (Object) Boolean.TRUE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ManageImageErrorObserver(this));
        } else if (id == R.id.t5) {
            MiscUtil.shareImage(this, adapter.getSelectedItems().get(0).path);
        } else if (id == R.id.ss) {
            Image2 image = adapter.getSelectedItems().get(0);
            DialogUtils.showInputDialog(this, getString(R.string.wu), image.title, getString(android.R.string.ok),
                    getString(android.R.string.cancel), new ImageUpdateListener(this, image));
        }
    }

    public void onMenuItemClicked(MenuItem item) { handleMenuItem(item); }
}
