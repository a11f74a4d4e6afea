package com.nornezo.lorvetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.Document2;
import app.data.entity.Image2;
import app.util.text.StringDecoder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import toast.ToastUtil;

/**
 * Picks scans and hands them back as a result: the ids of the scans picked (and, for pages picked one by one,
 * "scanId+separator+pageId" references and their paths), as SelectScansClickListener builds it. The callers
 * read the result through the static getters below.
 */
public final class SelectScansActivity extends BaseActivity {
    public final ArrayList<Document2> scans = new ArrayList<>();
    public final ArrayList<Document2> selectedGroups = new ArrayList<>();
    public final ArrayList<Image2> selectedItems = new ArrayList<>();
    public boolean selectAll;
    public ScanAdapter sectionAdapter;
    public View contentView;
    public Toolbar toolbar;

    @Override
    public void initContent(Bundle bundle) {
        setContentView(R.layout.select_scans);
        toolbar = findViewById(R.id.select_scans_toolbar);
        contentView = findViewById(R.id.select_scans_list);
        String label = getIntent().getStringExtra(key());
        toolbar.setTitle(label != null ? label : getString(R.string.select_scans_title));
        toolbar.setNavigationIcon(R.drawable.i1);
        toolbar.setNavigationOnClickListener(v -> finish());
        sectionAdapter = new ScanAdapter();
        RecyclerView list = (RecyclerView) contentView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(sectionAdapter);
        findViewById(R.id.select_scans_done).setOnClickListener(v -> done());
        DocumentRepository.getInstance().listDocuments()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onScansLoaded, error -> finish());
    }

    void onScansLoaded(List<Document2> documents) {
        scans.clear();
        scans.addAll(documents);
        sectionAdapter.notifyDataSetChanged();
        contentView.setVisibility(scans.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void onSelectionChanged() {
        toolbar.setSubtitle(String.valueOf(selectedGroups.size() + selectedItems.size()));
    }

    /** Hands the picks back, or asks for one when nothing is picked. */
    public void done() {
        if (selectedItems.size() == 0 && selectedGroups.size() == 0 && !selectAll) {
            ToastUtil.makeHintText(R.string.tk, getApplicationContext(), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> refs = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        if (selectAll) {
            ids.add(key());
        }
        for (Image2 image : selectedItems) {
            refs.add(image.docId + separator() + image.id);
            paths.add(image.path);
        }
        for (Document2 document : selectedGroups) {
            ids.add(document.id + "");
        }
        if (refs.size() != 0) intent.putStringArrayListExtra(key(), refs);
        if (ids.size() != 0) intent.putStringArrayListExtra(key(), ids);
        if (paths.size() != 0) intent.putStringArrayListExtra(key(), paths);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    static String key() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    static String separator() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** The ids of the scans picked. */
    public static ArrayList<Integer> getSelectedIds(Intent intent) {
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> values = intent.getStringArrayListExtra(key());
        if (values != null) {
            for (String value : values) {
                try {
                    ids.add(Integer.parseInt(value));
                } catch (NumberFormatException notAnId) {
                    // a page reference or path, not a scan id
                }
            }
        }
        return ids;
    }

    /** The pages picked one by one, as (scan id, page id). */
    public static ArrayList<Pair<Integer, Integer>> getSelectedPairs(Intent intent) {
        ArrayList<Pair<Integer, Integer>> pairs = new ArrayList<>();
        ArrayList<String> values = intent.getStringArrayListExtra(key());
        String separator = separator();
        if (values != null && !separator.isEmpty()) {
            for (String value : values) {
                String[] parts = value.split(java.util.regex.Pattern.quote(separator));
                if (parts.length == 2) {
                    pairs.add(new Pair<>(Integer.parseInt(parts[0]), Integer.parseInt(parts[1])));
                }
            }
        }
        return pairs;
    }

    public static ArrayList<Pair<Integer, Integer>> getSelectedIdPairs(Intent intent) {
        return getSelectedPairs(intent);
    }

    /** The first scan picked, or -1. */
    public static int getSelectedId(Intent intent) {
        ArrayList<Integer> ids = getSelectedIds(intent);
        return ids.isEmpty() ? -1 : ids.get(0);
    }

    public static int getIndex(Intent intent) {
        return getSelectedId(intent);
    }

    public static int getSelectedFolderId(Intent intent) {
        return getSelectedId(intent);
    }

    /** The scans picked and the pages picked. */
    public static Pair<ArrayList<Integer>, ArrayList<Pair<Integer, Integer>>> getSelection(Intent intent) {
        return new Pair<>(getSelectedIds(intent), getSelectedPairs(intent));
    }

    /** The first page picked, as (scan id, page id); (-1, -1) for none. */
    public static Pair<Long, Long> getSelectedRange(Intent intent) {
        ArrayList<Pair<Integer, Integer>> pairs = getSelectedPairs(intent);
        return pairs.isEmpty() ? new Pair<>(-1L, -1L) : new Pair<>((long) pairs.get(0).first, (long) pairs.get(0).second);
    }

    static final class ScanHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;
        final ImageView thumb;
        final CheckBox checkBox;

        ScanHolder(View view) {
            super(view);
            title = view.findViewById(R.id.ag1);
            subtitle = view.findViewById(R.id.afz);
            thumb = view.findViewById(R.id.qj);
            checkBox = view.findViewById(R.id.gp);
        }
    }

    /** The scans, one row each, checked when picked. */
    public final class ScanAdapter extends RecyclerView.Adapter<ScanHolder> {
        @Override
        public ScanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ScanHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.h_, parent, false));
        }

        @Override
        public void onBindViewHolder(ScanHolder holder, int position) {
            Document2 document = scans.get(position);
            holder.title.setText(document.title);
            holder.subtitle.setText(String.valueOf(document.count));
            Glide.with(holder.thumb).load(document.thumbnail).into(holder.thumb);
            holder.checkBox.setChecked(selectedGroups.contains(document));
            holder.itemView.setOnClickListener(v -> {
                if (!selectedGroups.remove(document)) {
                    selectedGroups.add(document);
                }
                notifyItemChanged(holder.getBindingAdapterPosition());
                onSelectionChanged();
            });
        }

        @Override
        public int getItemCount() {
            return scans.size();
        }
    }
}
