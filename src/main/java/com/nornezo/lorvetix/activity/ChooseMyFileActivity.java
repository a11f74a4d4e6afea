/*
 * Lets the user browse stored folders and pick entries, then hands the picked ids back to the
 * caller. readIntentExtras sets the limit and filters, and initToolbar builds the adapter over the
 * shared fileList. loadFolder then fills that list: loadFiles works out the children and
 * currentFolder, and onFilesLoaded copies the children into fileList and notifies the adapter. An
 * adapter observer merges the adapter's picks into selectedItems, and updateTitle shows the folder
 * and the pick count. Locked folders open only after a lock screen answers request code 11111, and
 * the done action returns the ids as "result_myfile".
 */
package com.nornezo.lorvetix.activity;

import model.FileItem;
import model.FileType;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nornezo.lorvetix.R;

import g6.h_2;

import java.util.ArrayList;
import java.util.List;

import od.b;

import adapter.FileListAdapter;

import pd.d_2;
import pd.e_2;

import databinding.ChooseMyFileBinding;

import ge.a_2;

import data.FileRepository;
import data.LockSettings;

import base.BaseActivity;

/**
 * ARouter opens this screen by this path; callers pass max_count, filter_types, filter_blacklist,
 * is_folder_selectable and start_from_root as extras.
 */
@Route(path = "/scanbox/chooseMyFile")
public final class ChooseMyFileActivity extends BaseActivity {

    ChooseMyFileBinding binding;

    FileListAdapter adapter;

    /**
     * Folder whose children are listed, or null at the storage level. loadFiles sets it;
     * updateTitle and the up action read it.
     */
    private FileItem currentFolder;

    /**
     * Keyed by file id, so a file is held at most once. Entries for files outside the current
     * folder are kept when the folder changes.
     */
    private final SparseArrayCompat<FileItem> selectedItems = new SparseArrayCompat<>();  //用户选择的文件

    private final List<FileItem> fileList = new ArrayList<>();  //当前目录下的文件列表，adapter也引用这个列表

    /** The folder's files as loadFiles reads them off the main thread; onFilesLoaded puts them in fileList. */
    private List<FileItem> loadedFiles = new ArrayList<>();

    /**
     * Types a non-folder child must have to be listed. Filled from the filter_types names with
     * FileType.valueOf.
     */
    ArrayList<FileType> filterTypes = new ArrayList<>();

    /**
     * Ids left out of the list unless they are folders. The intent's list replaces this field and
     * may be null; passesFilter then lets every id through.
     */
    ArrayList<Integer> filterBlacklist = new ArrayList<>();

    /**
     * Handed to the adapter when it is built. readIntentExtras overwrites this default with the
     * extra, whose own default is false.
     */
    boolean isFolderSelectable = true;

    /**
     * True starts at the storage level (-2), false at the root folder (-1).
     */
    boolean startFromRoot = false;

    /**
     * Selection limit given to the adapter and shown in the done item's title.
     */
    int maxCount = 1;

    //进入普通文件夹
    private void enterFolderIfFolder(FileItem myFile) {
        // Non-folder items are ignored, so callers can pass any clicked or matched item.
        if (myFile.getType().equals(FileType.FOLDER)) {
            loadFolder(myFile.getId(), myFile);
        }
    }

    private int currentFolderId() {
        // With no current folder this reports -2, the storage level, so updateTitle can tell
        // storage, root (-1) and ordinary folders apart by id.
        return currentFolder == null ? -2 : currentFolder.getId();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.fp);
        binding.toolbar.setNavigationOnClickListener((v) -> onNavigationClick(v));

        // The adapter must exist before loadFolder runs. Here updateTitle sees no folder yet, so
        // the subtitle reads [STORAGE] until the first load finishes.
        setupRecyclerView();
        updateTitle();
    }

    private boolean passesFilter(FileItem file) {
        // A null list counts as passing and both checks must hold. For example, a file of an
        // allowed type whose id is blacklisted is left out.
        boolean passType = filterTypes != null ? filterTypes.contains(file.getType()) : true;
        boolean passBlacklist = filterBlacklist != null ? !filterBlacklist.contains(file.getId()) : true;
        return passType && passBlacklist;
    }

    private void onNavigationClick(View v) {
        finish();
    }

    private void loadFiles(int parentId, FileItem parentFile, e_2 emitter) {
        List<FileItem> loaded = new ArrayList<>();
        if (parentId == -2) { //Storage层级
            // Clearing it makes currentFolderId report -2 and turns the up action into a no-op.
            currentFolder = null;
            FileItem rootFolder = FileRepository.getInstance().getRootFolder();
            loaded.add(rootFolder); //只有一个Storage
        } else { //目录下的内容
            if (parentId == -1) { //根目录
                parentFile = FileRepository.getInstance().getRootFolder();
            } else if (parentFile == null) {
                // The folder is only looked up by id when the caller passed no folder object, as
                // the up action does.
                parentFile = FileRepository.getInstance().getById(parentId);
            }

            currentFolder = parentFile;
            // Children are fetched with the raw parentId, so at the root this call gets -1 rather
            // than the root folder's own id.
            List<FileItem> files = FileRepository.getInstance().getChildren(parentId);
            for (FileItem myFile : files) {
                // Folders skip the filter so the user can still open them, even a blacklisted
                // folder or one whose type is not in filterTypes.
                if (passesFilter(myFile) || myFile.getType().equals(FileType.FOLDER)) {
                    loaded.add(myFile);
                }
            }
        }
        // The result travels in loadedFiles. The value given to the emitter carries no data, and
        // onFilesLoaded ignores it.
        loadedFiles = loaded;
        emitter.b(true);
    }

    private void onFilesLoaded(Boolean result) {
        // A result that arrives while the screen is closing is dropped, so the adapter is not
        // touched.
        if (isFinishing()) return;

        // Cleared and refilled as the same object because the adapter reads it.
        // notifyDataSetChanged then fires the observer's onChanged, which recomputes the
        // selection.
        fileList.clear();
        fileList.addAll(loadedFiles);
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    // 点击文件或文件夹
    private void onItemClick(FileItem myFile, int position) {
        // 只允许点击文件夹
        if (myFile.getType() != FileType.FOLDER) return;

        // A locked folder opens only after verifyLock's lock screen succeeds. While locking is
        // disabled, the click does nothing.
        if (myFile.getLocked() == 1) {  //加锁的文件夹
            if (LockSettings.getInstance().isLockEnabled()) {
                // The id travels as a string and comes back in the result's param extra, which
                // onActivityResult reads.
                verifyLock(myFile.getId() + "");
            }
        } else { //普通文件夹
            enterFolderIfFolder(myFile);
        }
    }

    private void verifyLock(String param) {
        int appLockMode = LockSettings.getInstance().getLockMode();
        // Mode 1 opens the pattern lock route and mode 2 the PIN lock route, both with request
        // code 11111. Any other mode opens nothing.
        switch (appLockMode) {
            case 1:
                ARouter.getInstance().build("/scanbox/patternLock")
                        .withInt("action", 2)
                        .withString("param", param)
                        .navigation(this, 11111);
                break;
            case 2:
                ARouter.getInstance().build("/scanbox/pinLock")
                        .withInt("action", 2)
                        .withString("param", param)
                        .navigation(this, 11111);
                break;
        }
    }

    private void readIntentExtras() {
        // Read before initToolbar, because the adapter constructor and updateTitle use these
        // values.
        maxCount = getIntent().getIntExtra("max_count", 1);
        ArrayList<String> filterTypeNameList = getIntent().getStringArrayListExtra("filter_types");
        for (String typeName : filterTypeNameList) {
            filterTypes.add(FileType.valueOf(typeName));
        }
        filterBlacklist = getIntent().getIntegerArrayListExtra("filter_blacklist");
        isFolderSelectable = getIntent().getBooleanExtra("is_folder_selectable", false);
        startFromRoot = getIntent().getBooleanExtra("start_from_root", false);
    }

    private void updateTitle() {
        String title = getString(R.string.rn);
        binding.toolbar.setTitle(title);

        String subtitle;
        int folderId = currentFolderId();
        if (folderId == -1) {
            subtitle = "";
        } else if (folderId == -2) {
            subtitle = "[STORAGE]";
        } else {
            // Inside a folder named Docs the subtitle is [Docs]; at the root it is empty.
            subtitle = "[" + currentFolder.getName() + "]";
        }
        binding.toolbar.setSubtitle(subtitle);

        MenuItem menuSelect = binding.toolbar.getMenu().findItem(R.id.nx);
        // The item is missing until onCreateOptionsMenu has inflated the menu, so the count is
        // only written once the item exists.
        if (menuSelect != null) {
            // With 2 picks and maxCount 5, the title ends in [2/5].
            String menuTitleSelect = getString(R.string.iz) + "[" + selectedItems.size() + "/" + maxCount + "]";
            menuSelect.setTitle(menuTitleSelect);
        }
    }

    private void setupRecyclerView() {
        adapter = new FileListAdapter(this, fileList, isFolderSelectable, maxCount);
        // Change animations are switched off, so changed rows rebind without a cross-fade. View
        // type 0 keeps no spare views in the shared recycled pool.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(adapter);

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            private void refreshSelection() {
                // Entries for files in the current list are dropped, then the adapter's picks are
                // added back, so picks from other folders survive. For example, selectedItems {7},
                // current ids 3 and 4, adapter reports 4 gives {7, 4}.
                List<FileItem> selectedList = adapter.getSelectedFiles();
                for (FileItem myFile : fileList) {
                    if (selectedItems.containsKey(myFile.getId())) {
                        selectedItems.remove(myFile.getId());
                    }
                }
                for (FileItem myFile : selectedList) {
                    selectedItems.put(myFile.getId(), myFile);
                }
                updateTitle();
            }

            // Full changes, range updates and removals in the adapter all resync selectedItems and
            // the title.
            @Override
            public void onChanged() {
                super.onChanged();
                refreshSelection();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                refreshSelection();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                refreshSelection();
            }
        });

        adapter.setOnItemClickListener((myFile, position) -> onItemClick(myFile, position));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = ChooseMyFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        h_2.n0(this)
                .i(true)
                .e0(R.color.c4)
                .M(R.color.c4)
                .K(true)
                .C();

        readIntentExtras();
        initToolbar();
        // The null folder lets loadFiles resolve the root itself, or skip the lookup at the
        // storage level.
        loadFolder(startFromRoot ? -2 : -1, null);
    }

    //当parentId==-1时，表示根目录
    protected void loadFolder(int parentId, FileItem parentFile) {
        // loadFiles runs as the source lambda and writes currentFolder and loadedFiles;
        // onFilesLoaded, the result handler, then reads loadedFiles.
        d_2.o((emitter) ->
                loadFiles(parentId, parentFile, emitter)
        ).P(a_2.b())
                .E(b.c())
                .L((result) ->
                        onFilesLoaded(result)
                );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the lock screens' request code is handled. A cancelled check leaves the user in the
        // current folder.
        if (requestCode == 11111) {
            if (resultCode != RESULT_OK) return;

            // The folder is searched for in the list that was shown when the lock started; if it
            // is no longer there, nothing opens.
            int folderId = Integer.parseInt(data.getStringExtra("param"));
            for (FileItem myFile : fileList) {
                if (myFile.getId() == folderId) {
                    enterFolderIfFolder(myFile);
                    break;
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.w, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.px:
                // At the storage level there is no folder to leave, so the up action does nothing
                // there. Passing null makes loadFiles look the parent up by id.
                if (currentFolder != null) {
                    loadFolder(currentFolder.getParentId(), null);
                }
                break;
            case R.id.nx:
                int size = selectedItems.size();
                // With nothing picked, the screen stays open.
                if (size == 0) return super.onOptionsItemSelected(item);
                //构建选择的文件id列表
                ArrayList<Integer> idList = new ArrayList<>();
                // SparseArrayCompat keeps its keys in ascending order, so picks made as 9 then 4
                // are returned as [4, 9].
                for (int i = 0; i < selectedItems.size(); i++) {
                    idList.add(selectedItems.keyAt(i));
                }
                Intent intent = new Intent();
                intent.putExtra("result_myfile", idList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
