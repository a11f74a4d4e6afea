package com.nornezo.lorvetix.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.BatchImageFile;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import java.util.ArrayList;

import app.home.DocumentImporter;
import app.home.PickMediaLauncher;
import app.util.text.StringDecoder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import scan.result.ScanCallbackAdapter;
import scan.result.ScanResultHandler;

/**
 * The scan page: the pages of a new (or, with a document id, an existing) scan, imported or captured, which can
 * be reordered or removed before the scan is saved under a name.
 */
public class TakeDocPhotoActivity extends BaseActivity {
    public static int REQUEST_CODE = 5555;

    public final ArrayList<BatchImageFile> photos = new ArrayList<>();
    public int documentId = -1;
    public PhotoAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    private PickMediaLauncher<ActivityResultContracts.PickVisualMedia, Uri> photoPicker;
    private TextView countView;

    @Override
    public void initContent(Bundle bundle) {
        setContentView(R.layout.take_doc_photo);
        documentId = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);

        Toolbar toolbar = findViewById(R.id.take_doc_toolbar);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new TakeDocPhotoClickListener(this));
        countView = findViewById(R.id.take_doc_count);

        RecyclerView list = findViewById(R.id.take_doc_pages);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhotoAdapter();
        list.setAdapter(adapter);
        itemTouchHelper = new ItemTouchHelper(new TakeDocDragCallback(this));
        itemTouchHelper.attachToRecyclerView(list);

        ActivityResultLauncher<PickVisualMediaRequest> launcher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(), uri -> {
                    if (uri != null && photoPicker.getCallback() != null) {
                        photoPicker.getCallback().invoke(uri);
                    }
                });
        photoPicker = new PickMediaLauncher<>(launcher);

        findViewById(R.id.take_doc_add).setOnClickListener(new ImagePickClickHandler(this, 0));
        findViewById(R.id.take_doc_import).setOnClickListener(new MultiActionClickListener(this, 0));
        findViewById(R.id.take_doc_save).setOnClickListener(v -> askName());
        onPhotosChanged();
    }

    /** The imported documents (request 2349): each copied into the cache, its pages go in (BackgroundTaskRunner 0). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2349 && resultCode == RESULT_OK) {
            DocumentImporter.INSTANCE.importSharedFiles(this, data, (paths, names) -> {
                for (int i = 0; i < paths.size(); i++) {
                    MiscUtil.executeAsync(new BackgroundTaskRunner(this, paths.get(i), 0, names.get(i)));
                }
            });
        }
    }

    public PickMediaLauncher<ActivityResultContracts.PickVisualMedia, Uri> getPhotoPicker() {
        return photoPicker;
    }

    /** Asks the scan's name, then saves it (TakeDocResultCallback checks the name). */
    void askName() {
        if (photos.isEmpty()) {
            return;
        }
        String name = getString(R.string.app_name) + " " + System.currentTimeMillis() / 1000;
        DialogUtils.showInputDialog(this, getString(R.string.wu), name, getString(android.R.string.ok),
                getString(android.R.string.cancel), new TakeDocResultCallback(name, this));
    }

    /** Saves the pages, in their order, as the scan {@code name} (or adds them to the scan it was opened for). */
    public void saveDocument(String tag, String name) {
        showLoading(getString(R.string.a43));
        ArrayList<BatchImageFile> pages = new ArrayList<>(photos);
        ScanResultHandler onSaved = new ScanResultHandler(this);
        ScanCallbackAdapter onError = new ScanCallbackAdapter(this);
        DocumentRepository.getInstance().importImages(documentId, name, pages, DocumentRepository.ImportMode.CAMERA)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new TakeDocLoadRunnable(this))
                .subscribe(doc -> onSaved.accept(new Pair<>(doc, pages)), onError::accept);
    }

    /** After a save, whatever its outcome. */
    public void loadDocuments() {
        hideLoading();
    }

    /** The pages were dragged into a new order: their numbers follow. */
    public void saveOrder() {
        adapter.notifyDataSetChanged();
    }

    public void onPhotosChanged() {
        countView.setText(getString(R.string.take_doc_count, photos.size()));
        findViewById(R.id.take_doc_save).setEnabled(!photos.isEmpty());
    }

    public void refreshImageList() {
        adapter.notifyDataSetChanged();
        onPhotosChanged();
    }

    public void showPageIndicator(String title, String detail) {
        showLoading(title, detail);
    }

    public void exitPage() {
        finish();
    }

    public void finishPage() {
        finish();
    }

    public static class DragHolder extends RecyclerView.ViewHolder {
        public DragHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class ItemHolder extends DragHolder {
        final ImageView image;
        final TextView number;
        final View drag;
        final View remove;

        ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.take_doc_page_image);
            number = itemView.findViewById(R.id.take_doc_page_number);
            drag = itemView.findViewById(R.id.take_doc_page_drag);
            remove = itemView.findViewById(R.id.take_doc_page_remove);
        }
    }

    public final class PhotoAdapter extends RecyclerView.Adapter<ItemHolder> {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemHolder holder = new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.take_doc_page, parent, false));
            holder.remove.setOnClickListener(new RemoveItemClickListener(holder, TakeDocPhotoActivity.this, this));
            holder.drag.setOnTouchListener(new TouchDragListener(TakeDocPhotoActivity.this, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            holder.number.setText(String.valueOf(position + 1));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            holder.image.setImageBitmap(BitmapFactory.decodeFile(photos.get(position).path, options));
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }

    /** The camera import's scan name and pages (ViewClickHandler kind 0 saves them). */
    public String importPath;
    public ArrayList<BatchImageFile> importOptions = photos;
}
