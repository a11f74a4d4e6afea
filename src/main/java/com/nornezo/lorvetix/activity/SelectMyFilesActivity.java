package com.nornezo.lorvetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.data.entity.FileType;
import app.data.entity.MyFile;
import app.home.ActivityCallback;
import app.ui.SelectMyFilesAdapter;
import app.util.text.StringDecoder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtil;

/**
 * Picks files (or a folder) of my files and hands their ids back: the caller gives the most it takes, whether
 * folders can be picked, the file types shown and ids to leave out.
 */
public class SelectMyFilesActivity extends BaseActivity {
    public static final String TAG = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String EXTRA_SELECTED_FILES = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String EXTRA_RESULT = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String EXTRA_SELECTED_IDS = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static final String EXTRA_IDS = StringDecoder.xorDecode(new byte[]{}, new byte[]{});

    public SelectMyFilesAdapter adapter;
    public final ArrayList<Integer> selectedIds = new ArrayList<>();
    public final LinkedHashMap<Integer, MyFile> selectedFiles = new LinkedHashMap<>();
    public ArrayList<Integer> resultData = new ArrayList<>();
    public MyFile currentFolder;
    public List<FileType> allowedTypes = new ArrayList<>();
    public List<Integer> excludedIds;
    public boolean selectFolders;
    public int maxCount;
    private Button doneButton;

    /** The ids picked, from the result of this screen. */
    public static ArrayList<Integer> parseResult(Intent data) {
        ArrayList<Integer> ids = data.getIntegerArrayListExtra(EXTRA_RESULT);
        return ids == null ? new ArrayList<>() : ids;
    }

    /** The first id picked, -1 for none. */
    public static int getSelectedId(Intent data) {
        ArrayList<Integer> ids = parseResult(data);
        return ids.isEmpty() ? -1 : ids.get(0);
    }

    public static int getSelectedCount(Intent data) {
        return parseResult(data).size();
    }

    @Override
    public void initContent(Bundle bundle) {
        setContentView(R.layout.select_my_files);
        Intent intent = getIntent();
        String key = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        selectFolders = intent.getBooleanExtra(key, false);
        maxCount = intent.getIntExtra(key, 1);
        ArrayList<String> types = intent.getStringArrayListExtra(key);
        if (types != null) {
            for (String type : types) {
                allowedTypes.add(FileType.valueOf(type));
            }
        }
        excludedIds = intent.getIntegerArrayListExtra(key);
        Toolbar toolbar = findViewById(R.id.afb);
        toolbar.setTitle(R.string.myfiles_pick_title);
        toolbar.setNavigationIcon(R.drawable.p8);
        toolbar.setNavigationOnClickListener(v -> goUp());
        adapter = new SelectMyFilesAdapter(this, selectFolders, !selectFolders, true, maxCount);
        RecyclerView list = findViewById(R.id.a9e);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        doneButton = findViewById(R.id.select_my_files_done);
        doneButton.setOnClickListener(v -> finishWithResult());
        loadFolder(selectFolders ? -2 : FileRepository.ROOT_ID, null);
    }

    /** Lists a folder (-1 the root's items, -2 the root itself, for picking it). */
    public void loadFolder(int folderId, MyFile folder) {
        Observable.create(new FileSelectionCallback(this, folderId, folder)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ActivityCallback(this), Throwable::printStackTrace);
    }

    public void openFolder(MyFile folder) {
        loadFolder(folder.id, folder);
    }

    /** Back to the folder above; out of the screen from the top. */
    public void goUp() {
        if (currentFolder == null || (currentFolder.id == FileRepository.ROOT_ID && !selectFolders)) {
            finish();
        } else if (currentFolder.id == FileRepository.ROOT_ID) {
            loadFolder(-2, null);
        } else {
            loadFolder(currentFolder.parentId, null);
        }
    }

    /** A file's row was tapped: it is picked, or let go, within the most the caller takes. */
    public void toggleFile(MyFile file, int position) {
        if (selectedFiles.containsKey(file.id)) {
            selectedFiles.remove(file.id);
            selectedIds.remove(Integer.valueOf(file.id));
        } else if (selectedIds.size() >= maxCount) {
            ToastUtil.makeToast(this, 0, getString(R.string.wl)).show();
            return;
        } else {
            selectedFiles.put(file.id, file);
            selectedIds.add(file.id);
        }
        refreshSelection();
        adapter.notifyDataSetChanged();
    }

    public void refreshSelection() {
        resultData = new ArrayList<>(selectedIds);
        updateViews();
    }

    public void updateViews() {
        doneButton.setEnabled(!selectedFiles.isEmpty());
        Toolbar toolbar = findViewById(R.id.afb);
        toolbar.setSubtitle(currentFolder == null || currentFolder.id == FileRepository.ROOT_ID ? "" : currentFolder.title);
    }

    public void finishWithResult() {
        if (selectedFiles.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, resultData);
        setResult(RESULT_OK, intent);
        finish();
    }
}
