package com.nornezo.lorvetix.layer.data.core;

import android.content.Context;
import android.util.Pair;

import org.greenrobot.eventbus.EventBus;

import app.data.convert.AppDatabase;
import app.data.entity.Document2;
import app.data.entity.Image2;
import events.DocCreatedEvent;
import events.DocUpdatedEvent;
import events.ImageCreatedEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The scans: documents and their pages (images) in the database, the image files under files/images. */
public final class DocumentRepository {
    /** How an image comes into a scan: MOVE takes the file itself, the others copy it. */
    public enum ImportMode { DEFAULT, COPY, MOVE, PHOTO, CAMERA, UPLOAD, PDF_IMPORT }

    static DocumentRepository instance;

    public final Context context;
    public final AppDatabase database;

    private DocumentRepository(Context context, AppDatabase database) {
        this.context = context;
        this.database = database;
    }

    public static synchronized DocumentRepository getInstance() {
        if (instance == null) {
            ScanService service = ScanService.getInstance();
            instance = new DocumentRepository(service.context, service.database);
        }
        return instance;
    }

    public String getImageDir() {
        File dir = new File(context.getFilesDir(), "images");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public File newImageFile() {
        return new File(getImageDir(), System.currentTimeMillis() + "_" + System.nanoTime() % 100000 + ".jpg");
    }

    /** Copies what a content Uri points at into the app's image folder. */
    public File copyToLocalFile(Context context, android.net.Uri uri) throws IOException {
        File target = newImageFile();
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return target;
    }

    /** All scans, pinned first, then newest first. */
    public Observable<List<Document2>> observeAllDocs() {
        return Observable.fromCallable(() -> database.documentDao.getAll()).subscribeOn(Schedulers.io());
    }

    public Single<List<Document2>> listDocuments() {
        return Single.fromCallable(() -> database.documentDao.getAll()).subscribeOn(Schedulers.io());
    }

    /** A scan with its pages in order. */
    public Single<Pair<Document2, List<Image2>>> getDocument(int id) {
        return Single.fromCallable(() -> new Pair<>(database.documentDao.get(id), getPages(id))).subscribeOn(Schedulers.io());
    }

    public Single<Pair<Document2, List<Image2>>> loadDocumentWithImages(int id) {
        return getDocument(id);
    }

    public Single<Document2> loadDocument(int id) {
        return Single.fromCallable(() -> database.documentDao.get(id)).subscribeOn(Schedulers.io());
    }

    public Single<List<Image2>> listImages(int docId) {
        return Single.fromCallable(() -> getPages(docId)).subscribeOn(Schedulers.io());
    }

    /** Scans whose name holds the keyword. */
    public Single<List<Document2>> search(String keyword) {
        return Single.fromCallable(() -> database.documentDao.search(keyword)).subscribeOn(Schedulers.io());
    }

    /** The pages of a scan, following the prev/next chain from the first page. */
    public List<Image2> getPages(int docId) {
        List<Image2> all = database.imageDao.getByDocument(docId);
        Map<Integer, Image2> byId = new HashMap<>();
        Image2 first = null;
        for (Image2 image : all) {
            byId.put(image.id, image);
            if (image.prev == -1 && first == null) {
                first = image;
            }
        }
        List<Image2> pages = new ArrayList<>(all.size());
        for (Image2 page = first; page != null && pages.size() < all.size(); page = byId.get(page.next)) {
            pages.add(page);
        }
        for (Image2 image : all) {
            if (!pages.contains(image)) {
                pages.add(image);
            }
        }
        return pages;
    }

    /**
     * Adds the images (paths, or BatchImageFile) as pages at the end of the scan docId; with docId -1 it first
     * creates a scan named name. Emits the scan.
     */
    public Single<Document2> importImages(int docId, String name, List<?> images, ImportMode mode) {
        return Single.fromCallable(() -> {
            List<String> paths = new ArrayList<>();
            for (Object image : images) {
                paths.add(image instanceof BatchImageFile ? ((BatchImageFile) image).path : (String) image);
            }
            return addPages(docId, name, paths, mode);
        }).subscribeOn(Schedulers.io());
    }

    /** Renames (or otherwise changes) a scan. */
    public Single<Document2> updateDocument(Document2 document) {
        return Single.fromCallable(() -> {
            database.documentDao.update(document);
            EventBus.getDefault().post(new DocUpdatedEvent(document));
            return document;
        }).subscribeOn(Schedulers.io());
    }

    public Single<Document2> saveDocument(Document2 document) {
        return updateDocument(document);
    }

    public Single<Document2> update(Document2 document) {
        return updateDocument(document);
    }

    Document2 addPages(int docId, String name, List<String> paths, ImportMode mode) throws IOException {
        Date now = new Date(System.currentTimeMillis());
        Document2 doc;
        boolean created = docId == -1;
        if (created) {
            doc = new Document2(0, "", name, -1, "", "", 0, -1, -1, 0, now, 0L);
            doc.id = (int) database.documentDao.insert(doc);
        } else {
            doc = database.documentDao.get(docId);
        }
        List<Image2> pages = getPages(doc.id);
        Image2 last = pages.isEmpty() ? null : pages.get(pages.size() - 1);
        List<File> stored = new ArrayList<>();
        for (String path : paths) {
            stored.add(storeImage(new File(path), mode));
        }
        List<Image2> added = new ArrayList<>();
        database.room.runInTransaction(() -> {
            Image2 prev = last;
            for (File target : stored) {
                Image2 page = new Image2(0, 0, doc.id, target.getAbsolutePath(), target.getName(), (int) target.length(),
                        extensionOf(target.getName()), null, null, null, null, null, prev == null ? -1 : prev.id, -1, now);
                page.id = (int) database.imageDao.insert(page);
                if (prev != null) {
                    prev.next = page.id;
                    database.imageDao.update(prev);
                }
                added.add(page);
                prev = page;
            }
            doc.count = pages.size() + added.size();
            if (doc.thumbnail.isEmpty() && doc.count > 0) {
                doc.thumbnail = (pages.isEmpty() ? added : pages).get(0).path;
            }
            database.documentDao.update(doc);
        });
        for (Image2 page : added) {
            EventBus.getDefault().post(new ImageCreatedEvent(page));
        }
        EventBus.getDefault().post(created ? new DocCreatedEvent(doc) : new DocUpdatedEvent(doc));
        return doc;
    }

    File storeImage(File source, ImportMode mode) throws IOException {
        File target = new File(getImageDir(), System.nanoTime() + "_" + source.getName());
        if (mode == ImportMode.MOVE && source.renameTo(target)) {
            return target;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return target;
    }

    static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : name.substring(dot + 1);
    }

    // Managing scans (ManageDocActivity): the list in its arranged order, merge, one change to many scans, a copy.

    /** All scans: pinned first, then in the order they were arranged in (the prev/next chain), new ones on top. */
    public Single<List<Document2>> queryDocuments() {
        return Single.fromCallable(() -> arranged(database.documentDao.getAll())).subscribeOn(Schedulers.io());
    }

    static List<Document2> arranged(List<Document2> all) {
        Map<Integer, Document2> byId = new HashMap<>();
        for (Document2 doc : all) {
            byId.put(doc.id, doc);
        }
        List<Document2> ordered = new ArrayList<>(all.size());
        for (Document2 doc : all) {
            if (doc.prev == -1) {
                for (Document2 d = doc; d != null && !ordered.contains(d); d = byId.get(d.next)) {
                    ordered.add(d);
                }
            }
        }
        for (Document2 doc : all) {
            if (!ordered.contains(doc)) {
                ordered.add(doc);
            }
        }
        ordered.sort((a, b) -> Boolean.compare(b.hasTopIndex(), a.hasTopIndex()));
        return ordered;
    }

    /** Puts the pages of the scans, in order, into one new scan (named by naming) and removes the scans. */
    public Single<Document2> mergeDocuments(List<Document2> documents, io.reactivex.rxjava3.functions.Function<List<Document2>, String> naming) {
        return Single.defer(() -> {
            List<String> paths = new ArrayList<>();
            for (Document2 doc : documents) {
                for (Image2 page : getPages(doc.id)) {
                    paths.add(page.path);
                }
            }
            Document2 merged = addPages(-1, naming.apply(documents), paths, ImportMode.COPY);
            for (Document2 doc : documents) {
                Observable.create(new DocumentDeleteTask(this, doc.id)).blockingSubscribe();
            }
            return Single.just(merged);
        }).subscribeOn(Schedulers.io());
    }

    /** Makes one change to each of the scans and saves them. */
    public Single<Boolean> processDocuments(ArrayList<Document2> documents, io.reactivex.rxjava3.functions.Consumer<Document2> change) {
        return Single.defer(() -> {
            for (Document2 doc : documents) {
                change.accept(doc);
                database.documentDao.update(doc);
                EventBus.getDefault().post(new DocUpdatedEvent(doc));
            }
            return Single.just(true);
        }).subscribeOn(Schedulers.io());
    }

    /** importImages under the name the copy of a scan calls it by. */
    public Single<Document2> search(int docId, String name, List<?> images, ImportMode mode) {
        return importImages(docId, name, images, mode);
    }

    /** Keeps a page's OCR answer (SaveOcrResultTask's job): the parsed text and its OCR info, then tells the screens. */
    public Image2 saveOcrResult(Image2 page, com.nornezo.lib.net.GoogleOcrResult result) {
        String json = app.image.upload.OcrConverter.gson.toJson(app.image.upload.OcrConverter.parseGoogleResult(result));
        com.nornezo.lorvetix.lib.ocr.OcrInfo info = app.image.upload.OcrConverter.createOcrInfo(new com.nornezo.lorvetix.lib.ocr.OcrData(
                com.nornezo.lorvetix.lib.ocr.EScanImageType.fromValue(page.imageSize), result.getResultType(), json, page.extension, null, null));
        Image2 saved = new Image2(page.id, page.userId, page.docId, page.path, page.title, page.imageSize, page.extension,
                result.getResultType().getValue(), json, info.getOcrInfoType().getValue(), app.image.upload.OcrConverter.toJson(info),
                page.remark, page.prev, page.next, page.createTime);
        database.imageDao.update(saved);
        EventBus.getDefault().post(new events.ImageUpdatedEvent(saved));
        return saved;
    }

    /** A change made to each scan by applyToDocuments (the scans sheet's lock and unlock). */
    public interface DocumentAction {
        void apply(Document2 document);
    }

    /** processDocuments under the names the scans sheet calls it by. */
    public Single<Boolean> applyToDocuments(List<Document2> documents, DocumentAction action) {
        return processDocuments(new ArrayList<>(documents), action::apply);
    }

    public Single<Boolean> applyToItems(List<Document2> documents, DocumentAction action) {
        return applyToDocuments(documents, action);
    }

    /** One image as a new scan named name (docId -1) or as a page of docId: the mind map's export. */
    public Single<Document2> importImage(int docId, com.nornezo.lorvetix.lib.ocr.EScanImageType type, String name, String path,
            ImportMode mode) {
        return importImages(docId, name, java.util.Collections.singletonList(path), mode);
    }

    // The drive's sync (ScanSyncUtils): a scan with one of its pages, a scan with its pages, a drive file into a scan.
    public Single<Pair<Document2, Image2>> getDocumentWithImage(int docId, int pageId) {
        return Single.fromCallable(() -> new Pair<>(database.documentDao.get(docId), database.imageDao.findById(pageId))).subscribeOn(Schedulers.io());
    }

    public Single<Pair<Document2, List<Image2>>> getDocumentWithPages(int docId) { return getDocument(docId); }

    /** A file into the scan docId (or a new one named name for -1): a picture as a page, a PDF as a page each of its pages. */
    public Single<Document2> runOcr(int docId, com.nornezo.lorvetix.lib.ocr.EScanImageType type, String name, String path,
            ImportMode mode) {
        if (!"pdf".equalsIgnoreCase(extensionOf(path))) return importImage(docId, type, name, path, mode);
        return Single.fromCallable(() -> imaging.BitmapFileSaver.savePages(context, android.net.Uri.fromFile(new File(path)), "",
                getLanguage(), (page, count) -> { })).flatMap(pages -> importImages(docId, name, pages, ImportMode.MOVE));
    }

    /** A page's OCR languages (the OCR result panel's names): the languages chosen in the settings, pages keep none of their own. */
    public static java.util.ArrayList<String> getTexts(Image2 image) { return ScanService.getOcrLanguages(); }

    public static java.util.ArrayList<String> getLangIds(Image2 image) { return getTexts(image); }

    /** The OCR language of a PDF's import: the first chosen in the settings. */
    public String getLanguage() {
        java.util.List<String> languages = ScanService.getOcrLanguages();
        return languages.isEmpty() ? "" : languages.get(0);
    }

    /** Imports images as a new scan named {@code name} (or into {@code into}), handed back with the images. */
    public Single<Pair<Document2, List<?>>> importDocument(String name, Document2 into, List<?> images, ImportMode mode) {
        return importImages(into == null ? -1 : into.id, name, images, mode).map(doc -> new Pair<>(doc, images));
    }

    /** A page handed to a batch task's listener (BatchDeleter): the OCR panel's OcrInfoSaveCallback, a page's rename. */
    public interface Callback<T> {
        void onResult(T item);

        default void onDelete(T item) { onResult(item); }
    }
}
