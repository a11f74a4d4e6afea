/*
 * Hosts image selection: a horizontal strip of already-picked items, plus a two-page pager for
 * choosing more. initContent inflates the layout and registers the camera and media-picker
 * launchers. It reads the selection options from the intent, wires the strip adapter to the shared
 * ImageSelectionManager, builds the pager, and attaches click listeners. updateSelectionUi
 * reflects the current selection count in the strip and the confirm button. parseSelectedImages
 * turns a returned JSON list back into FolderItemHolder entries, resolving ids through the
 * document and file repositories.
 */
package com.nornezo.lorvetix.imageselector;

import static app.util.text.StringDecoder.xorDecode;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SelectAllImagesBinding;

import app.data.entity.Image2;
import app.data.entity.MyFile;

import app.home.PickMediaLauncher;

import app.pager2.PagerItem;
import app.pager2.PagerItemAdapter;
import app.pager2.PagerItems;

import com.google.android.gms.internal.measurement.f2_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.activity.ActivityClickHandler;
import com.nornezo.lorvetix.activity.PickerClickListener;
import com.nornezo.lorvetix.activity.SelectFileClickListener2;
import com.nornezo.lorvetix.activity.TakeOnePhotoActivity;
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lib.util.StatusBarUtils;
import com.nornezo.lib.util.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import json.JsonSerializer;

import com.google.gson.reflect.TypeToken;

public class SelectAllImagesActivity extends BaseActivity {

    /**
     * Intent extra key holding the JSON for the selection options; TAG reuses the same string.
     */
    public static final String EXTRA_SELECTED_DATA = xorDecode(new byte[]{},new byte[]{});
    public static final String TAG = EXTRA_SELECTED_DATA;
    public SelectAllImagesBinding binding;
    /**
     * Single selection state that the strip adapter and updateSelectionUi both read.
     */
    public final ImageSelectionManager selectedList = new ImageSelectionManager(this);
    public SelectedImagesAdapter selectionAdapter;
    public ActivityResultLauncher<TakeOnePhotoActivity.CaptureOptions> takePhotoLauncher;
    public PickMediaLauncher<ActivityResultContracts.PickVisualMedia, Uri> pickMediaLauncher;
    public PagerItemAdapter pagerAdapter;

    public SelectOptions header;

    /**
     * Each entry becomes exactly one kind of holder, with priority external URI, then scan image
     * id, then file id. Entries with no URI and negative ids are dropped; for example, photo null,
     * scanId -1 and myFileId 4 yields a file holder.
     */
    public static ArrayList<FolderItemHolder> parseSelectedImages(Intent data) {
        List<SelectedImageData> selectedItemData = (List<SelectedImageData>) JsonSerializer.fromJson(data.getStringExtra(xorDecode(new byte[]{},new byte[]{})), new TypeToken<List<SelectedImageData>>() {}.getType());
        ArrayList<FolderItemHolder> selectedList = new ArrayList<>();
        for (int i = 0; i < selectedItemData.size(); i++) {
            SelectedImageData item = selectedItemData.get(i);
            if (item.photo != null) {
                //外部图片路径
                String _uri = item.photo;
                FolderItemHolder picked = new FolderItemHolder();
                picked.image = null;
                picked.file = null;
                picked.uri = _uri;
                picked.rotation = item.rotate;
                selectedList.add(picked);
            } else if (item.scanId >= 0) {
                //内部图
                Image2 i2 = DocumentRepository.getInstance().database.imageDao.getImageById(item.scanId);
                FolderItemHolder picked = new FolderItemHolder();
                picked.uri = null;
                picked.file = null;
                picked.image = i2;
                picked.rotation = item.rotate;
                selectedList.add(picked);
            } else if (item.myFileId >= 0) {
                //内部文件
                MyFile f = FileRepository.getInstance().getFileById(item.myFileId);
                FolderItemHolder picked = new FolderItemHolder();
                picked.uri = null;
                picked.image = null;
                picked.file = f;
                picked.rotation = item.rotate;
                selectedList.add(picked);
            }
        }
        return selectedList;
    }


    @Override
    public final void initContent(Bundle savedInstanceState) {
        binding = SelectAllImagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils.applyTransparentStatusBar(this, false);
        WindowUtils.setDefaultBackground(getWindow());

        // Both launchers are registered here during creation, because androidx requires result
        // callers to be registered before the activity reaches STARTED.
        takePhotoLauncher = TakeOnePhotoActivity.createLauncher(this);
        ActivityResultLauncher<PickVisualMediaRequest> launcher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ActivityClickHandler(this));
        pickMediaLauncher = new PickMediaLauncher<>(launcher);

        //解析传递进来的选择参数
        String data;
        if (getIntent().hasExtra(EXTRA_SELECTED_DATA)) {
            data = getIntent().getStringExtra(EXTRA_SELECTED_DATA);
        } else {
            data = null;
        }
        // An absent extra leaves data null, and TextUtils.isEmpty treats both null and an empty
        // string as missing, so default options with a fallback title are used instead.
        if (!TextUtils.isEmpty(data)) {
            header = (SelectOptions) JsonSerializer.parse(SelectOptions.class, data);
        } else {
            String title = getString(R.string.yf);
            header = new SelectOptions(title);
        }

        setSupportActionBar(binding.toolbar);
        // The toolbar title comes from the options, whether parsed or defaulted.
        binding.toolbar.setTitle(header.title);

        f2_2 listener = new f2_2();

        // The adapter shares selectedList with this activity, so it shows the same entries that
        // the count in updateSelectionUi reports.
        SelectedImagesAdapter adapter = new SelectedImagesAdapter();
        adapter.activity = this;
        adapter.selection = selectedList;
        adapter.listener = listener;
        selectionAdapter = adapter;
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Called once the binding exists, so the strip and confirm button match the initial
        // selection before the first draw.
        updateSelectionUi();

        PagerItems items = new PagerItems(this);
        // Pages appear in the order added: the all-images fragment first, then the image selector
        // fragment.
        items.add(PagerItem.create(SelectAllImagesFragment.class, getString(R.string.sl)));
        items.add(PagerItem.create(ImageSelectorFragment.class, getString(R.string.sk)));
        pagerAdapter = new PagerItemAdapter(getSupportFragmentManager(), items);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);

        binding.toolbar.setNavigationOnClickListener(new FinishClickListener(this));
        binding.confirmButton.setOnClickListener(new ConfirmSelectionClickListener(this));
        binding.selectFileLayout.setOnClickListener(new SelectFileClickListener2(this, 1));
        binding.pickerLayout.setOnClickListener(new PickerClickListener(this, 1));
    }

    /**
     * Reads the count only at call time and does not observe the list, so it has to be called
     * again whenever the selection changes.
     */
    public final void updateSelectionUi() {
        int size = selectedList.selectedItems.size();
        if (size == 0) {
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }

        // With nothing selected the button is disabled and shows only the label. Otherwise the
        // count is appended between decoded strings; for example, 3 selected gives the label
        // followed by those strings around "3".
        if (size == 0) {
            binding.confirmButton.setEnabled(false);
            binding.confirmButton.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.h6)));
            binding.confirmButton.setText(getString(R.string.vc) + xorDecode(new byte[]{},new byte[]{}));
        } else {
            binding.confirmButton.setEnabled(true);
            binding.confirmButton.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.dm)));
            binding.confirmButton.setText(getString(R.string.vc) + xorDecode(new byte[]{},new byte[]{}) + size + xorDecode(new byte[]{},new byte[]{}));
        }
    }

}
