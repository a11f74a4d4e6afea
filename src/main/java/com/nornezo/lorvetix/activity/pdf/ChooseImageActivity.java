/*
 * Lets the user pick images grouped by folder and hands the chosen paths back to the caller.
 * loadImages asks ImageRepository for the folders, requests each folder's images by id, and passes
 * the resulting folder-and-images pairs to showImages. showImages adds one ImageItem section per
 * folder to a three-column grid. Every section gets the same selectedPaths list and this activity
 * as its listener. The confirm menu action returns that list as the result.
 */
package com.nornezo.lorvetix.activity.pdf;

import a9.ImageFolder;
import a9.ImageInfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornezo.lorvetix.R;

import g6.ImmersionBar;

import h8.ImageItem;
import h8.ImageItem.ImageItemListener;

import java.util.ArrayList;
import java.util.List;

import md.ImageAdapter;
import md.ImageItemHolder;

import pd.Flowable;
import pd.Publisher;

import r8.ActivityChooseImageBinding;

import sd.Consumer;
import sd.Function;

import x8.ImageRepository;

import od.AndroidSchedulers;

import ld.ToastUtil;

import z7.BaseActivity;

@Route(path = "/scanbox/chooseImage", extras = 3)
public class ChooseImageActivity extends BaseActivity implements ImageItemListener {

    /**
     * The same list instance goes to every ImageItem in showImages and is returned as the result,
     * so it must not be replaced once sections exist.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

    private ImageAdapter adapter;

    ActivityChooseImageBinding binding;

    private void loadImages() {
        // The outer function turns the folder list into one getFolderImages request per folder id.
        // The consumer at the end receives the combined list of folder-and-images pairs and passes
        // it to showImages.
        ImageRepository.getInstance().getFolders().u(new Function<List<ImageFolder>, Publisher<List<Pair<ImageFolder, List<ImageInfo>>>>>() {
            @Override
            public Publisher<List<Pair<ImageFolder, List<ImageInfo>>>> apply(List<ImageFolder> imageFolders) {
                return Flowable.A(imageFolders)
                        .u(new Function<ImageFolder, Publisher<Pair<ImageFolder, List<ImageInfo>>>>() {
                            @Override
                            public Publisher<Pair<ImageFolder, List<ImageInfo>>> apply(final ImageFolder folder) {
                                return ImageRepository.getInstance().getFolderImages(folder.getId());
                            }
                        })
                        .X()
                        .d();
            }
        }).E(AndroidSchedulers.mainThread())
                .L(new Consumer<List<Pair<ImageFolder, List<ImageInfo>>>>() {
                    @Override
                    public void accept(List<Pair<ImageFolder, List<ImageInfo>>> list) {
                        showImages(list);
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = ActivityChooseImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.with(this).i(true).e0(R.color.c4).g0(false).M(R.color.un).O(true).C();

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new ImageAdapter();

        // The column count of 3 must match the header span returned below. A header then fills a
        // whole row, and images sit three to a row.
        final GridLayoutManager manager = new GridLayoutManager(getBaseContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                final int type = adapter.getViewTypeAt(position);
                // view type 0 is a folder header and spans the whole row
                if (type == 0) {
                    return 3;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(manager);

        binding.recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // A pool limit of zero for view type 0 means header views are never kept for reuse.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

        // Runs after the adapter and layout manager are attached, since showImages writes into the
        // adapter and the RecyclerView.
        loadData();
    }

    protected void loadData() {
        loadImages();
    }

    public void showImages(List<Pair<ImageFolder, List<ImageInfo>>> list) {
        // Paths the caller sent under "imagePaths". This is null when the extra is absent and is
        // passed to each section as is.
        final ArrayList<String> paths = getIntent().getStringArrayListExtra("imagePaths");
        for (Pair<ImageFolder, List<ImageInfo>> pair : list) {
            // Each call appends sections without clearing the adapter, so calling it twice would
            // duplicate every folder.
            adapter.addSection(new ImageItem(pair.first.getName(), pair.second, selectedPaths, paths, this));
        }
        adapter.notifyDataSetChanged();
        // An empty result, with no folders or no sections, hides the grid completely.
        binding.recyclerView.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(@NonNull ImageItem item) {
        ImageItemHolder holder = adapter.getHolder(item);
        // Both values are read before the toggle. For an expanded section with 12 images, checked
        // is true, the flag becomes false, and 12 rows starting at 0 are reported as removed.
        final boolean checked = item.isExpanded();
        final int itemPosition = item.getImageCount();
        item.setExpanded(!checked);
        holder.notifyHeaderChanged();

        // collapsing removes the section's images, expanding inserts them again
        if (checked) {
            holder.notifyItemRangeRemoved(0, itemPosition);
        } else {
            holder.notifyAllItemsInserted();
        }
    }

    @Override
    public void onItemChanged(@NonNull ImageItem item) {
        // Any change in a section rebinds the whole list, not just that section.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.a, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.nx) {
            // With nothing selected, a toast appears and the activity stays open with no result
            // set.
            if (selectedPaths.size() == 0) {
                ToastUtil.makeText(getApplicationContext(), R.string.mg, Toast.LENGTH_SHORT)
                        .show();
                return super.onOptionsItemSelected(item);
            }
            //返回数据
            Intent intent = new Intent();
            intent.putStringArrayListExtra("imagePaths", selectedPaths);
            // The result uses the same "imagePaths" key the activity reads on start.
            setResult(RESULT_OK, intent);
            finish();
        }
        // Also reached after finish(), and for any other menu item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
}
