package com.nornezo.lorvetix.layer.data.core;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import app.data.convert.AppDatabase;
import app.data.entity.FileType;
import app.data.entity.MyFile;
import events.MyFileCreatedEvent;
import events.MyFileRemovedEvent;
import events.MyFileUpdatedEvent;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** My files: a tree of folders and files in the database (parent -1 is the root), the files under files/myfiles. */
public final class FileRepository {
    public enum AddMode { DEFAULT, NORMAL }

    public static final int ROOT_ID = -1;

    static FileRepository instance;

    public final Context context;
    public final AppDatabase database;
    public final storage.FieldCipher cipher;

    private FileRepository(Context context, AppDatabase database) {
        this.context = context;
        this.database = database;
        this.cipher = new storage.FieldCipher(context.getFilesDir().getAbsolutePath());
    }

    public static synchronized FileRepository getInstance() {
        if (instance == null) {
            ScanService service = ScanService.getInstance();
            instance = new FileRepository(service.context, service.database);
        }
        return instance;
    }

    /** The root folder, which has no row of its own. */
    public MyFile getRoot() {
        Date now = new Date(0);
        return new MyFile(ROOT_ID, ROOT_ID, 0L, 0, "", FileType.FOLDER, null, countChildren(ROOT_ID), null, null, null,
                0, null, now, now, 0L);
    }

    public MyFile findById(int id) {
        return id == ROOT_ID ? getRoot() : database.fileDao.get(id);
    }

    public MyFile getById(int id) { return findById(id); }

    public MyFile getItem(int id) { return findById(id); }

    public MyFile getFolder(int id) { return findById(id); }

    /** The folders and files in a folder: pinned first, then the newest first. */
    public List<MyFile> listChildren(int parentId) {
        return database.fileDao.getChildren(parentId);
    }

    public List<MyFile> getChildren(int parentId) { return listChildren(parentId); }

    public List<MyFile> listFolders(int parentId) { return listChildren(parentId); }

    /** Files and folders whose name holds the keyword. */
    public Single<List<MyFile>> search(String keyword) {
        return Single.fromCallable(() -> database.fileDao.search(keyword)).subscribeOn(Schedulers.io());
    }

    public Single<MyFile> createFolder(int parentId, String name) {
        return Single.fromCallable(() -> insert(parentId, name, FileType.FOLDER, null, null))
                .subscribeOn(Schedulers.io());
    }

    /** Adds the file at path (kept where it is) to a folder, under the given name. */
    public Single<MyFile> addFile(int parentId, String name, String path, String thumbnail, AddMode mode) {
        return Single.fromCallable(() -> {
            String extension = DocumentRepository.extensionOf(new File(path).getName());
            return insert(parentId, name, FileType.fromExtension(extension), path, thumbnail);
        }).subscribeOn(Schedulers.io());
    }

    /** A new file in the app's folder for my files. */
    public File createFile(String name, String extension) {
        return new File(myFilesDir(), System.currentTimeMillis() + "_" + name + "." + extension);
    }

    private File myFilesDir() {
        File dir = new File(context.getFilesDir(), "myfiles");
        dir.mkdirs();
        return dir;
    }

    public Single<MyFile> rename(MyFile file, String name) {
        file.title = name;
        return update(file);
    }

    public Single<MyFile> update(MyFile file) {
        return Single.fromCallable(() -> {
            file.updateTime = new Date(System.currentTimeMillis());
            database.fileDao.update(file);
            EventBus.getDefault().post(new MyFileUpdatedEvent(file));
            return file;
        }).subscribeOn(Schedulers.io());
    }

    public Single<MyFile> updateItem(MyFile file) { return update(file); }

    public Single<MyFile> updateFile(MyFile file) { return update(file); }

    /** Deletes the files and folders, a folder with all it holds. */
    public Single<Boolean> delete(List<MyFile> files) {
        return Single.fromCallable(() -> {
            ArrayList<Integer> removed = new ArrayList<>();
            List<Integer> parents = new ArrayList<>();
            database.room.runInTransaction(() -> {
                for (MyFile file : files) {
                    deleteTree(file, removed);
                    if (!parents.contains(file.parentId)) {
                        parents.add(file.parentId);
                    }
                }
            });
            ArrayList<MyFile> updated = new ArrayList<>();
            for (int parentId : parents) {
                MyFile parent = refreshCount(parentId);
                if (parent != null) {
                    updated.add(parent);
                }
            }
            EventBus.getDefault().post(new MyFileRemovedEvent(removed, updated));
            return true;
        }).subscribeOn(Schedulers.io());
    }

    public Single<Boolean> deleteItems(List<MyFile> files) { return delete(files); }

    /** Moves the files and folders with the given ids into a folder; a folder can't go into itself. */
    public void move(List<Integer> ids, int folderId) {
        List<Integer> parents = new ArrayList<>();
        parents.add(folderId);
        database.room.runInTransaction(() -> {
            for (int id : ids) {
                MyFile file = database.fileDao.get(id);
                if (file == null || file.parentId == folderId || isInside(folderId, id)) {
                    continue;
                }
                if (!parents.contains(file.parentId)) {
                    parents.add(file.parentId);
                }
                file.parentId = folderId;
                file.sortIndex = System.currentTimeMillis();
                database.fileDao.update(file);
            }
        });
        for (int parentId : parents) {
            MyFile parent = refreshCount(parentId);
            if (parent != null) {
                EventBus.getDefault().post(new MyFileUpdatedEvent(parent));
            }
        }
    }

    private boolean isInside(int folderId, int ancestorId) {
        for (int id = folderId; id != ROOT_ID; ) {
            if (id == ancestorId) {
                return true;
            }
            MyFile folder = database.fileDao.get(id);
            id = folder == null ? ROOT_ID : folder.parentId;
        }
        return false;
    }

    private MyFile insert(int parentId, String name, FileType type, String path, String thumbnail) {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        String extension = path == null ? null : DocumentRepository.extensionOf(path);
        MyFile file = new MyFile(0, parentId, now, 0, name, type, extension, 0, null, thumbnail, path, 0, null,
                date, date, 0L);
        file.id = (int) database.fileDao.insert(file);
        refreshCount(parentId);
        EventBus.getDefault().post(new MyFileCreatedEvent(Collections.singletonList(file)));
        return file;
    }

    private void deleteTree(MyFile file, List<Integer> removed) {
        if (file.isFolder()) {
            for (MyFile child : database.fileDao.getChildren(file.id)) {
                deleteTree(child, removed);
            }
        } else if (file.path != null) {
            new File(file.path).delete();
        }
        database.fileDao.delete(file);
        removed.add(file.id);
    }

    private int countChildren(int parentId) {
        return database.fileDao.getChildren(parentId).size();
    }

    /** Sets a folder's child count from the database; null for the root. */
    private MyFile refreshCount(int folderId) {
        if (folderId == ROOT_ID) {
            return null;
        }
        MyFile folder = database.fileDao.get(folderId);
        if (folder != null) {
            folder.childCount = countChildren(folderId);
            database.fileDao.update(folder);
        }
        return folder;
    }

    /** Protects the PDF file with the password (PDFBox), or with null takes its password off; the row keeps it. */
    public Single<MyFile> setPassword(MyFile file, String password) {
        return Single.fromCallable(() -> {
            File pdf = new File(file.path);
            File out = new File(pdf.getPath() + ".tmp");
            try (org.apache.pdfbox.pdmodel.PDDocument doc = org.apache.pdfbox.pdmodel.PDDocument.load(pdf,
                    file.password == null ? "" : file.password)) {
                doc.setAllSecurityToBeRemoved(password == null);
                if (password != null) {
                    doc.protect(new org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy(password, password,
                            new org.apache.pdfbox.pdmodel.encryption.AccessPermission()));
                }
                doc.save(out);
            }
            if (!out.renameTo(pdf)) {
                throw new java.io.IOException(pdf.getPath());
            }
            file.password = password;
            return file;
        }).flatMap(this::update).subscribeOn(Schedulers.io());
    }

    // edit: temporary files (page thumbnails, PDFs being rewritten) in a cache folder of their own
    public File newFile(String folder, String extension) {
        File dir = new File(new File(context.getCacheDir(), "tmp"), folder);
        dir.mkdirs();
        return new File(dir, System.nanoTime() + "." + extension);
    }

    public void clear(String folder) {
        kotlin.io.FilesKt.deleteRecursively(new File(new File(context.getCacheDir(), "tmp"), folder));
    }

    // The merge and compress tasks (PdfMerger, PdfCompressor) name these parts so.
    /** A new file for my files, its name ending in suffix. */
    public File getTargetFile(String suffix) {
        return new File(myFilesDir(), System.currentTimeMillis() + suffix);
    }

    public File createTempFile(String prefix, String suffix) {
        return newFile(prefix, suffix);
    }

    /** A record about to be saved goes first in its folder. */
    public void prepareRecord(MyFile file) {
        file.sortIndex = System.currentTimeMillis();
    }
    // my files tab: adds the files at paths (kept where they are) to a folder under the names, a PDF with its password
    public io.reactivex.rxjava3.core.Observable<List<MyFile>> addFiles(int parentId, List<?> paths, List<?> names,
            String password, AddMode mode) {
        return io.reactivex.rxjava3.core.Observable.fromCallable(() -> {
            List<MyFile> added = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                String path = (String) paths.get(i);
                String name = i < names.size() ? (String) names.get(i) : new File(path).getName();
                if (name.lastIndexOf('.') > 0) {
                    name = name.substring(0, name.lastIndexOf('.'));
                }
                MyFile file = addFile(parentId, name, path, null, mode).blockingGet();
                if (password != null && !password.isEmpty() && file.fileType == FileType.PDF) {
                    file.password = password;
                    database.fileDao.update(file);
                }
                added.add(file);
            }
            return added;
        }).subscribeOn(Schedulers.io());
    }

    /** A change made to each of the files exportFiles saves (lock, unlock). */
    public interface FileInitializer {
        void configure(MyFile file);
    }

    // my files tab: the change made to each file and saved; the files changed
    public Single<List<MyFile>> exportFiles(List<?> files, FileInitializer initializer) {
        return Single.fromCallable(() -> {
            List<MyFile> changed = new ArrayList<>();
            for (Object item : files) {
                MyFile file = (MyFile) item;
                initializer.configure(file);
                changed.add(update(file).blockingGet());
            }
            return changed;
        }).subscribeOn(Schedulers.io());
    }

    public Single<MyFile> saveFile(MyFile file, String password) { return setPassword(file, password); }

    // PDF settings: the PDF's file in my files' folder by default, and the cache store its file-name check looks in
    public final storage.CloudCacheStore storage = new storage.CloudCacheStore();

    public File getFile(String name) {
        return createFile(name, "pdf");
    }
    // The drive's sync (ScanSyncUtils): a row by id, a folder found or made by name, a file copied in from the drive.
    public Single<MyFile> getItemById(int id) { return Single.fromCallable(() -> findById(id)).subscribeOn(Schedulers.io()); }

    /** The folder named name in parentId, made if there is none. */
    public Single<MyFile> findChild(int parentId, String name) {
        return Single.fromCallable(() -> {
            for (MyFile child : listChildren(parentId)) {
                if (child.fileType == FileType.FOLDER && child.title.equals(name)) return child;
            }
            return insert(parentId, name, FileType.FOLDER, null, null);
        }).subscribeOn(Schedulers.io());
    }

    /** A copy of the file at path in a folder, under title (less its extension) or the name given. */
    public Single<MyFile> upload(int parentId, String title, String path, String name, AddMode mode) {
        String extension = DocumentRepository.extensionOf(new File(path).getName());
        String stem = name != null ? name : title.endsWith("." + extension) ? title.substring(0, title.lastIndexOf('.')) : title;
        return Single.fromCallable(() -> {
            File target = createFile(stem, extension == null ? "" : extension);
            kotlin.io.FilesKt.copyTo(new File(path), target, true, 8192);
            return target;
        }).flatMap(target -> addFile(parentId, stem, target.getAbsolutePath(), null, mode)).subscribeOn(Schedulers.io());
    }

    /** findById under the name the image selector calls it by. */
    public MyFile getFileById(int id) { return findById(id); }
}
