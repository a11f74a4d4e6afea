package com.nornezo.lorvetix.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.layer.data.KV;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.SwitchedSupplier3;
import app.home.DocumentImporter;
import app.search.ActivityClickListener;
import app.search.FileEntry;
import app.search.FileSearchKt;
import app.search.SearchPhoneActionListener;
import app.search.SearchPhoneCallback;
import app.search.SearchPhoneClearListener;
import app.search.SearchPhoneHolder;
import app.search.SearchPhonePaddingRunnable;
import app.search.SearchPhoneRefreshListener;
import app.search.SearchPhoneTagListener;
import app.search.TagManager;
import app.ui.FileListAdapter4;
import databinding.SearchPhoneBinding;
import toast.ToastUtil;

/**
 * Searches the phone's storage for files whose name or text holds every word typed: the shared storage and the
 * folders the user granted through the system's folder picker (selectedUris). Words searched are kept as tags.
 */
public final class SearchPhoneActivity extends BaseActivity {
    public static final String TAG = "SearchPhoneActivity";
    public static final int FOLDER_REQUEST_CODE = 4111;
    private static final String FOLDERS_KEY = "search_phone_folders";

    public enum State { IDLE, SEARCHING, DONE }

    public SearchPhoneBinding binding;
    public FileListAdapter4 adapter;
    public final ArrayList<Uri> selectedUris = new ArrayList<>();
    public State state = State.IDLE;
    /** The flag of the running search; set to stop it. */
    public AtomicBoolean stopFlag = new AtomicBoolean();
    /** The folders of the shared storage searched besides selectedUris. */
    public List<File> storageRoots = new ArrayList<>(Arrays.asList(Environment.getExternalStorageDirectory()));

    @Override
    public void initContent(@Nullable Bundle bundle) {
        binding = SearchPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        adapter = new FileListAdapter4(this, new SearchPhoneHolder(this));
        binding.contentView.setLayoutManager(new LinearLayoutManager(this));
        binding.contentView.setAdapter(adapter);

        binding.tagsView.setTags(TagManager.getTags());
        binding.tagsView.setOnTagClickListener(new SearchPhoneTagListener(this));
        binding.clearTagsButton.setOnClickListener(v -> {
            TagManager.clearTags();
            binding.tagsView.setTags(TagManager.getTags());
        });
        binding.searchButton.setOnClickListener(v -> {
            if (state == State.SEARCHING) {
                setSearching(false);
            } else {
                startSearch();
            }
        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                new ActivityClickListener(this, 0).onClick(v);
                return true;
            }
            return false;
        });
        binding.cancelButton.setOnClickListener(v -> updateSearchMode(false));
        binding.addFolderButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.search_phone_folder_tip)
                .setPositiveButton(android.R.string.ok, new SearchPhoneActionListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show());
        binding.clearFoldersButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.search_phone_clear_folders)
                .setPositiveButton(android.R.string.ok, new SearchPhoneClearListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show());

        String stored = KV.getString(FOLDERS_KEY, "");
        if (!TextUtils.isEmpty(stored)) {
            for (String uri : stored.split("\n")) {
                Uri folder = Uri.parse(uri);
                if (DocumentImporter.INSTANCE.hasReadPermission(this, folder)) {
                    selectedUris.add(folder);
                }
            }
        }
        refreshList();
        updateSelectionUi();
        updateSearchMode(false);
    }

    public void startSearch() {
        performSearch();
    }

    /** Searches for the words typed, replacing the results shown. */
    public void performSearch() {
        String word = binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            ToastUtil.makeText(this, Toast.LENGTH_SHORT, getString(R.string.eb)).show();
            return;
        }
        MiscUtil.logClickEvent("search_phone");
        stopFlag.set(true);
        TagManager.addTag(word);
        binding.tagsView.setTags(TagManager.getTags());
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        updateSearchMode(true);
        setSearching(true);

        AtomicBoolean flag = new AtomicBoolean();
        stopFlag = flag;
        List<String> keywords = Arrays.asList(word.split(" "));
        SearchPhoneCallback consumer = new SearchPhoneCallback(this);
        SwitchedSupplier3 finished = new SwitchedSupplier3(this, 1);
        List<File> roots = new ArrayList<>(storageRoots);
        ArrayList<Uri> folders = FileSearchKt.removeNestedTreeUris(selectedUris);
        MiscUtil.executeAsync(() -> {
            for (File root : roots) {
                if (!flag.get() && root != null && root.exists()) {
                    FileSearchKt.searchFileTree(flag, this, root, keywords, consumer);
                }
            }
            for (Uri folder : folders) {
                if (!flag.get()) {
                    FileSearchKt.searchDocumentTree(flag, this, folder, keywords, consumer);
                }
            }
            if (!flag.get()) {
                finished.invoke();
            }
        });
    }

    /** A file or folder looked at by the running search; matched ones join the results. */
    public void onSearchResult(Object item, Boolean matched) {
        if (state != State.SEARCHING) {
            return;
        }
        String name = item instanceof File ? ((File) item).getName() : String.valueOf(item);
        binding.statusText.setText(name);
        if (matched && item instanceof File) {
            adapter.items.add(new FileEntry((File) item));
            adapter.notifyItemInserted(adapter.items.size() - 1);
        }
    }

    /** Starts showing a running search, or stops the running one and shows what it found. */
    public void setSearching(boolean searching) {
        if (searching) {
            state = State.SEARCHING;
        } else {
            stopFlag.set(true);
            state = State.DONE;
            binding.statusText.setText(getString(R.string.search_phone_found, adapter.items.size()));
        }
        binding.progressBar.setVisibility(searching ? View.VISIBLE : View.GONE);
        binding.searchButton.setImageResource(searching ? android.R.drawable.ic_menu_close_clear_cancel
                : android.R.drawable.ic_menu_search);
        binding.emptyView.setVisibility(!searching && adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Shows the results (true) or the words searched before (false, which stops a running search). */
    public void updateSearchMode(boolean showResults) {
        if (!showResults) {
            stopFlag.set(true);
            state = State.IDLE;
            binding.tagsView.setTags(TagManager.getTags());
        }
        binding.tagsLayout.setVisibility(showResults ? View.GONE : View.VISIBLE);
        binding.resultLayout.setVisibility(showResults ? View.VISIBLE : View.GONE);
    }

    /** Asks the system's folder picker for a folder to search in. */
    public void handleConfirm() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        try {
            startActivityForResult(intent, FOLDER_REQUEST_CODE);
        } catch (Throwable e) {
            ToastUtil.makeError(this, Toast.LENGTH_SHORT, String.valueOf(e.getMessage())).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FOLDER_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri folder = data.getData();
        try {
            getContentResolver().takePersistableUriPermission(folder, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (!selectedUris.contains(folder)) {
            selectedUris.add(folder);
        }
        refreshList();
        updateSelectionUi();
        if (binding.etSearch.getText().toString().trim().length() > 0) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.search_phone_search_again)
                    .setPositiveButton(android.R.string.ok, new SearchPhoneRefreshListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    /** Gives back the read access to a folder picked before. */
    public void removeUri(Uri uri) {
        try {
            getContentResolver().releasePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** Keeps the picked folders and shows their names. */
    public void refreshList() {
        List<String> uris = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Uri uri : selectedUris) {
            uris.add(uri.toString());
            String name = null;
            try {
                name = DocumentImporter.INSTANCE.queryDisplayName(this, uri);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            names.add(name != null ? name : String.valueOf(uri.getLastPathSegment()));
        }
        KV.putString(FOLDERS_KEY, TextUtils.join("\n", uris));
        binding.foldersText.setText(TextUtils.join(", ", names));
    }

    /** The bar of picked folders shows while there are some; the results keep clear of it. */
    public void updateSelectionUi() {
        boolean visible = !selectedUris.isEmpty();
        binding.bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.bottomBar.post(new SearchPhonePaddingRunnable(this, visible));
    }

    public static void openFile(Activity activity, String path, @Nullable String password) {
        MiscUtil.openFile(activity, new File(path));
    }

    /** Opens a password-protected document once its password was checked. */
    public static void openProtectedFile(Activity activity, File file, String password) {
        openFile(activity, file.getAbsolutePath(), password);
    }

    @Override
    public void onDestroy() {
        stopFlag.set(true);
        super.onDestroy();
    }
}
