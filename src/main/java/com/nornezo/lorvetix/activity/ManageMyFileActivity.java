package com.nornezo.lorvetix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lorvetix.lock.PatternLockActivity;
import com.nornezo.lorvetix.lock.PinLockActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.data.entity.FileType;
import app.data.entity.MyFile;
import app.ui.FileAdapter;
import app.util.FileSize;
import app.util.text.StringDecoder;
import databinding.ManageMyFileBinding;
import events.MyFileUpdatedEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtil;

/**
 * Manages the files of one folder of my files: select (the file the caller names is selected), delete, rename,
 * reorder by dragging, mail, unlock and compress.
 */
public class ManageMyFileActivity extends BaseActivity {
    public ManageMyFileBinding binding;
    public FileAdapter adapter;
    public FileAdapter fileAdapter;
    public int folderId = FileRepository.ROOT_ID;
    public Runnable pendingAction;

    @Override
    public void initContent(Bundle bundle) {
        binding = ManageMyFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.p8);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        adapter = new FileAdapter(this);
        fileAdapter = adapter;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new FileDragCallback(this)).attachToRecyclerView(binding.recyclerView);
        adapter.registerAdapterDataObserver(new MyFileAdapterObserver(this));
        ManageMyFileMenuListener menuListener = new ManageMyFileMenuListener(this);
        binding.bottomBar.setOnItemSelectedListener(item -> {
            menuListener.onMenuItemSelected(item);
            return false;
        });
        // The folder, and the file to select: a file's id stands for its folder with it selected.
        int id = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), FileRepository.ROOT_ID);
        int selectId = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
        Single.fromCallable(() -> {
            MyFile item = FileRepository.getInstance().findById(id);
            if (item != null && !item.isFolder()) {
                folderId = item.parentId;
            } else if (item != null) {
                folderId = id;
            }
            return FileRepository.getInstance().listChildren(folderId);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            adapter.items.clear();
            adapter.items.addAll(list);
            if (selectId >= 0 && selectId != folderId) {
                adapter.selectedIds.add(selectId);
            }
            adapter.notifyDataSetChanged();
        }, Throwable::printStackTrace);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.manage_my_file_top, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.t2) {
            if (adapter.getSelectedItems().size() == adapter.items.size()) {
                adapter.clearSelection();
            } else {
                adapter.selectedIds.clear();
                for (MyFile file : adapter.items) {
                    adapter.selectedIds.add(file.id);
                }
                adapter.notifyItemRangeChanged(0, adapter.items.size(), StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222 && resultCode == RESULT_OK && pendingAction != null) {
            pendingAction.run();
        }
    }

    /** The number of selected files in the title bar. */
    public void updateSelectionView() {
        binding.selectionText.setText(getString(R.string.myfiles_title, adapter.getSelectedItems().size()));
    }

    /** Reads the folder's files again, as the database holds them. */
    public void reloadFiles() {
        List<MyFile> list = Single.fromCallable(() -> FileRepository.getInstance().listChildren(folderId))
                .subscribeOn(Schedulers.io()).blockingGet();
        adapter.items.clear();
        adapter.items.addAll(list);
    }

    public void refreshList() {
        reloadFiles();
        adapter.notifyDataSetChanged();
    }

    public void runOnUi(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public void handleMenuItem(MenuItem item) {
        ArrayList<MyFile> selected = new ArrayList<>(adapter.getSelectedItems());
        int id = item.getItemId();
        if (id == R.id.se) {
            unlockFiles(selected);
        } else if (selected.isEmpty()) {
            ToastUtil.makeTextRes(R.string.myfiles_none, this, 0).show();
        } else if (id == R.id.t_) {
            runIfUnlocked(anyLocked(selected), () -> mailFiles(selected));
        } else if (id == R.id.rp) {
            runIfUnlocked(anyLocked(selected), () -> DialogUtils.showConfirmDialog(this, getString(R.string.myfiles_delete),
                    getString(R.string.myfiles_delete_confirm), getString(android.R.string.ok),
                    getString(android.R.string.cancel), () -> deleteFiles(selected), null));
        } else if (id == R.id.s0) {
            runIfUnlocked(anyLocked(selected), () -> compressFiles(selected));
        } else if (id == R.id.ss && selected.size() == 1) {
            MyFile file = selected.get(0);
            runIfUnlocked(anyLocked(selected), () -> DialogUtils.showInputDialog(this, getString(R.string.myfiles_rename),
                    file.title, getString(android.R.string.ok), getString(android.R.string.cancel),
                    new RenameItemCallback(this, file, adapter.items.indexOf(file))));
        }
    }

    private static boolean anyLocked(List<MyFile> files) {
        for (MyFile file : files) {
            if (file.locked == 1) {
                return true;
            }
        }
        return false;
    }

    /** Runs the action, through the app lock first when it is set and a locked file is among those it touches. */
    public void runIfUnlocked(boolean locked, Runnable action) {
        r1_2.a();
        if (!locked || !r1_2.e()) {
            action.run();
            return;
        }
        pendingAction = action;
        Intent intent = new Intent(this, r1_2.b() == 1 ? PatternLockActivity.class : PinLockActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 2);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
        startActivityForResult(intent, 2222);
    }

    public void deleteFiles(ArrayList<MyFile> files) {
        FileRepository.getInstance().delete(files).map(done -> files.size())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileRemovalConsumer(this, files)::accept,
                        e -> ToastUtil.makeText(getApplicationContext(), 0, getString(R.string.fd)).show());
    }

    public void mailFiles(List<MyFile> files) {
        ArrayList<String> paths = new ArrayList<>();
        for (MyFile file : files) {
            if (file.path != null) {
                paths.add(file.path);
            }
        }
        MiscUtil.mailFiles(this, "", "", paths);
    }

    /** Takes the lock off the locked files among those given (all of the folder when none is selected). */
    public void unlockFiles(List<MyFile> selected) {
        List<MyFile> files = selected.isEmpty() ? adapter.items : selected;
        ArrayList<MyFile> locked = new ArrayList<>();
        for (MyFile file : files) {
            if (file.locked == 1) {
                locked.add(file);
            }
        }
        if (locked.isEmpty()) {
            return;
        }
        runIfUnlocked(true, () -> Observable.fromIterable(locked).flatMapSingle(file -> {
            file.locked = 0;
            return FileRepository.getInstance().update(file);
        }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new ManageFileListConsumer(this)::accept,
                e -> ToastUtil.makeText(getApplicationContext(), 0, getString(R.string.fd)).show()));
    }

    /** Writes the images among the files again as JPEG where that is smaller; tells the bytes saved. */
    public void compressFiles(List<MyFile> files) {
        showLoading(getString(R.string.myfiles_compressing));
        Single.fromCallable(() -> {
            long saved = 0L;
            for (MyFile file : files) {
                if (file.fileType == FileType.IMAGE && file.path != null) {
                    saved += compressImage(new File(file.path));
                }
            }
            return saved;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(saved -> {
            hideLoading();
            if (saved <= 0L) {
                ToastUtil.makeText(this, 0, getString(R.string.a47)).show();
            } else {
                for (MyFile file : files) {
                    EventBus.getDefault().post(new MyFileUpdatedEvent(file));
                }
                ToastUtil.makeText(this, 0, getString(R.string.a48, FileSize.formatSize(saved))).show();
            }
        }, e -> {
            hideLoading();
            ToastUtil.makeText(getApplicationContext(), 0, getString(R.string.x_)).show();
        });
    }

    private static long compressImage(File file) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return 0L;
        }
        File out = new File(file.getPath() + ".tmp");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        }
        long saved = file.length() - out.length();
        if (saved > 0 && out.renameTo(file)) {
            return saved;
        }
        out.delete();
        return 0L;
    }
}
