package com.nornezo.lorvetix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.ReorderEntriesTask;

import java.util.ArrayList;
import java.util.Collections;

import app.data.entity.Document2;
import app.ui.SimpleDocumentAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * One scan's pages (the scans list opens it with request 2222, the scan's id as extra): its title, rename,
 * drag the pages into a new order and save it; a page opens in ImageActivity (app.ui.SimpleDocumentAdapter,
 * OpenImageListener). Written from its glue: DocumentLoadConsumer (load),
 * TitleUpdateListener (rename), DocumentSaveConsumer (saved), ActionClickListener3 kind 1 (navigation).
 */
public final class SimpleDocumentActivity extends BaseActivity {
    public Binding binding;
    public SimpleDocumentAdapter adapter;
    public Document2 document;
    public int documentId;

    @Override
    public void initContent(Bundle bundle) {
        View root = getLayoutInflater().inflate(R.layout.simple_document, null, false);
        binding = new Binding(root);
        setContentView(root);
        documentId = getIntent().getIntExtra(app.util.text.StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        binding.toolbar.setNavigationIcon(R.drawable.i1);
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick());
        adapter = new SimpleDocumentAdapter();
        adapter.listener = new ItemListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new PageDragCallback()).attachToRecyclerView(binding.recyclerView);
        binding.rename.setOnClickListener(v -> rename());
        binding.save.setOnClickListener(v -> saveOrder());
        loadDocument();
    }

    public Document2 getDoc() {
        return document;
    }

    public void setDoc(Document2 doc) {
        document = doc;
    }

    public void loadDocument() {
        DocumentLoadConsumer onLoaded = new DocumentLoadConsumer(this);
        DocumentRepository.getInstance().getDocument(documentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoaded::accept, error -> finish());
    }

    public void rename() {
        if (document != null) {
            DialogUtils.showInputDialog(this, getString(R.string.wu), document.title, getString(android.R.string.ok),
                    getString(android.R.string.cancel), new TitleUpdateListener(this));
        }
    }

    /** Saves the pages in the order shown; the scan's first page becomes its thumbnail. */
    public void saveOrder() {
        DocumentSaveConsumer onSaved = new DocumentSaveConsumer(this);
        Observable.create(new ReorderEntriesTask(DocumentRepository.getInstance(), new ArrayList<>(adapter.items)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    setResult(Activity.RESULT_OK);
                    onSaved.accept(saved);
                }, error -> toast.ToastUtil.makeText(R.string.x_, this, 0).show());
    }

    public void onNavigationClick() {
        finish();
    }

    public static final class Binding {
        public final Toolbar toolbar;
        public final View toolbarLayout;
        public final View bottomLayout;
        public final RecyclerView recyclerView;
        public final View rename;
        public final View save;

        Binding(View root) {
            toolbar = root.findViewById(R.id.simple_doc_toolbar);
            toolbarLayout = root.findViewById(R.id.simple_doc_empty);
            bottomLayout = root.findViewById(R.id.simple_doc_bottom);
            recyclerView = root.findViewById(R.id.simple_doc_pages);
            rename = root.findViewById(R.id.simple_doc_rename);
            save = root.findViewById(R.id.simple_doc_save);
        }
    }

    /** What the page list reports to: the screen it is on. */
    public static final class ItemListener {
        public final SimpleDocumentActivity activity;

        public ItemListener(SimpleDocumentActivity activity) {
            this.activity = activity;
        }
    }

    final class PageDragCallback extends ItemTouchHelper.SimpleCallback {
        PageDragCallback() {
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            int a = from.getBindingAdapterPosition();
            int b = to.getBindingAdapterPosition();
            Collections.swap(adapter.items, a, b);
            adapter.notifyItemMoved(a, b);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}
