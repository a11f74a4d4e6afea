/*
 * Maps segmented paths onto scanned documents and their pages in DocumentRepository and carries
 * out the PageStore operations on them. A path is trimmed and split: two segments address a
 * document by the id in the second segment, three address a page by document id and page index,
 * and one segment is the level that lists all documents. Adding, updating, deleting, exporting,
 * uploading and file lookup resolve the path through findDocument or findPage, then wait on
 * repository calls or AsyncTask2 chains with submit().get(). Outcomes come back as SavedState
 * values from ResultFactory, with code 400 or 404 when a step fails.
 */
package app.files;

import android.text.TextUtils;
import android.util.Pair;

import com.nornezo.lorvetix.layer.data.core.DocumentCopyTask;
import com.nornezo.lorvetix.layer.data.core.DocumentCreateTask;
import com.nornezo.lorvetix.layer.data.core.DocumentDeleteTask;
import com.nornezo.lorvetix.layer.data.core.DocumentPageUpdateTask;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.DocumentSearchMapper;
import com.nornezo.lorvetix.layer.data.core.PageDeleteTask;
import com.nornezo.lorvetix.lib.ocr.EScanImageType;

import app.rx.operators.AsyncTask2;
import app.data.entity.Document2;
import app.data.entity.Image2;
import app.state.SavedState;
import app.util.text.StringDecoder;
import io.zipexport.PathUtils;
import io.zipexport.ResultFactory;
import io.zipexport.ZipExporter;
import schedulers.IoScheduler;
import upload.UploadFile;
import util.AppContext;
import util.ConfigValues;
import util.DateFormatter;
import util.PathJoiner;
import util.SizeFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipOutputStream;

public final class ScanFileService extends PageStore {

    /**
     * Returns null for an empty path or when the repository lookup throws; a second segment that
     * is missing or not a number throws out of this method, since parsing happens before the try.
     */
    public static Document2 findDocument(String path) {
        if (path.isEmpty()) return null;
        String[] segs = PathUtils.trimSeparators(path).split(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        int page = Integer.parseInt(segs[1]);
        try {
            return DocumentRepository.getInstance().getDocument(page).submit().get();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The second segment is the document id and the third the page index, so segments [x, 7, 2]
     * ask getPage for page 2 of document 7; null comes back on an empty path or a failed lookup,
     * while missing or non-numeric segments throw.
     */
    public static Pair<Document2, Image2> findPage(String path) {
        if (path.isEmpty()) return null;
        String[] segs = PathUtils.trimSeparators(path).split(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        int docId = Integer.parseInt(segs[1]);
        int pageIndex = Integer.parseInt(segs[2]);
        try {
            return DocumentRepository.getInstance().getPage(docId, pageIndex).submit().get();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True for exactly two segments, which every caller treats as a whole document; an empty path
     * also counts as true.
     */
    public static boolean isPageId(String path) {
        if (path.isEmpty()) return true;
        String[] segs = PathUtils.trimSeparators(path).split(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        return segs.length == 2;
    }

    /**
     * True for a single segment, the level listPages answers with all documents, and also for an
     * empty path.
     */
    public static boolean isDocumentId(String path) {
        if (path.isEmpty()) return true;
        String[] segs = PathUtils.trimSeparators(path).split(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        return segs.length == 1;
    }

    /**
     * A two-segment path copies the document, passes it through DocumentSearchMapper with the new
     * title, retitles and saves it; a three-segment path adds the page's image file again to the
     * same document in COPY mode and titles the new page. Any other path, or any exception, yields
     * code 400.
     */
    @Override
    public SavedState addPage(String path, String title) {
        try {
            if (isPageId(path)) {
                Document2 document = findDocument(path);
                Document2 newPage = new AsyncTask2<>(new DocumentCopyTask(DocumentRepository.getInstance(), document))
                        .subscribeOn(IoScheduler.SHARED)
                        .then(new DocumentSearchMapper(title, document)).submit().get();
                newPage.setTitle(title);
                DocumentRepository.getInstance().updateDocument(newPage).submit().get();
                return ResultFactory.createSimpleResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            } else {
                if (path.isEmpty() || PathUtils.trimSeparators(path).split(StringDecoder.xorDecode(new byte[]{}, new byte[]{})).length == 3) {
                    Pair<Document2, Image2> item = findPage(path);
                    Image2 currentImage = item.second;
                    Pair<Document2, Image2> newImage = DocumentRepository
                            .getInstance()
                            .addImage(item.first.id, EScanImageType.GeneralBasicOCR, null, currentImage.path, DocumentRepository.ImportMode.COPY)
                            .submit().get();
                    newImage.second.title = title;
                    new AsyncTask2<>(new DocumentPageUpdateTask(DocumentRepository.getInstance(), newImage.second))
                            .subscribeOn(IoScheduler.SHARED)
                            .submit().get();

                    return ResultFactory.createSimpleResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return ResultFactory.createResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
    }

    /**
     * Only a single-segment or empty path is accepted, else code 400; the text t goes to
     * DocumentCreateTask and any failure of that task also gives 400.
     */
    @Override
    public SavedState renamePage(String path, String t) {
        if (!isDocumentId(path)) {
            return ResultFactory.createResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
        }

        try {
            new AsyncTask2<>(new DocumentCreateTask(DocumentRepository.getInstance(), t))
                    .submit().get();
            return ResultFactory.createSimpleResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            return ResultFactory.createResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
        }
    }

    /**
     * A two-segment path removes the whole document by id; any other path is resolved as a page
     * and PageDeleteTask removes just that one image, using the image's own docId. A failed lookup
     * or task gives code 400.
     */
    @Override
    public SavedState deletePage(String path) {
        try {
            if (isPageId(path)) {
                Document2 item = findDocument(path);
                new AsyncTask2<>(new DocumentDeleteTask(DocumentRepository.getInstance(), item.id))
                        .subscribeOn(IoScheduler.SHARED)
                        .submit().get();
            } else {
                Pair<Document2, Image2> item = findPage(path);
                new AsyncTask2<>(new PageDeleteTask(DocumentRepository.getInstance(), item.second.docId, Arrays.asList(item.second)))
                        .subscribeOn(IoScheduler.SHARED)
                        .submit().get();
            }
            return ResultFactory.createSimpleResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            e.printStackTrace();
            return ResultFactory.createResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
        }
    }

    /**
     * Writes a zip file whose directory is built from the app cache directory: a document path
     * uses ZipExporter.writeNodeEntries for the whole document, a page path uses writeItemEntry
     * for one image. The success result carries the zip File; exceptions return their message with
     * code 400.
     */
    @Override
    public SavedState exportPage(String path) {
        File fileObj;
        if (isPageId(path)) {
            Document2 item = findDocument(path);
            String fileExportPath;
            try {
                char separator = PathJoiner.SEPARATOR;
                File cacheDir = AppContext.getApp().getCacheDir();
                String exportDir = PathJoiner.join(cacheDir != null ? cacheDir.getAbsolutePath() : "",
                        StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                ConfigValues.ensureDirectory(ConfigValues.getFileByPath(exportDir));
                // resolveInside throws if the title makes the target resolve to the export
                // directory itself or outside it, which lands in the catch and returns 400.
                fileExportPath = resolveInside(exportDir, PathJoiner.join(exportDir, item.title + StringDecoder.xorDecode(new byte[]{}, new byte[]{})));
                ZipOutputStream out = null;
                try {
                    // A negative id skips writing, so no file is created here and the exists check
                    // below returns 400 unless a file with that name is already present.
                    if (item.id >= 0) {
                        out = new ZipOutputStream(new FileOutputStream(fileExportPath));

                        ZipExporter.writeNodeEntries(item.id, out, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    }
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return ResultFactory.createResult(e.getMessage(), 400);
            }
            fileObj = new File(fileExportPath);
        } else {
            Pair<Document2, Image2> item = findPage(path);
            String fileExportPath;
            try {
                char separator = PathJoiner.SEPARATOR;
                File cacheDir = AppContext.getApp().getCacheDir();
                String exportDir = PathJoiner.join(cacheDir != null ? cacheDir.getAbsolutePath() : "",
                        StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                ConfigValues.ensureDirectory(ConfigValues.getFileByPath(exportDir));
                // Without a page title the name comes from the document title alone, so untitled
                // pages of one document map to the same file name and each export overwrites it.
                if (TextUtils.isEmpty(item.second.title)) {
                    fileExportPath = PathJoiner.join(exportDir, item.first.title + StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                } else {
                    fileExportPath = PathJoiner.join(exportDir, item.first.title
                            + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + item.second.title
                            + StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                }
                fileExportPath = resolveInside(exportDir, fileExportPath);

                ZipOutputStream out = null;
                try {
                    if (item.first.id >= 0) {
                        out = new ZipOutputStream(new FileOutputStream(fileExportPath));

                        ZipExporter.writeItemEntry(item.first.id, item.second.id, out, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    }
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return ResultFactory.createResult(e.getMessage(), 400);
            }
            fileObj = new File(fileExportPath);

        }
        if (!fileObj.exists()) {
            return ResultFactory.createResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
        }
        return ResultFactory.createSimpleResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), fileObj);
    }

    /**
     * A single-segment or empty path lists every document as a kind 1 entry; other paths list the
     * pages of the document in the second segment as kind 0 entries, which EntryOrderComparator
     * then places after documents. Each entry's path is the trimmed input joined to the child id.
     * A failure stops the loop and returns whatever was collected.
     */
    @Override
    public ArrayList<PageEntry> listPages(String path) {
        final String fp = PathUtils.trimSeparators(path);
        ArrayList<PageEntry> result = new ArrayList<>();
        try {
            if (isDocumentId(fp)) {
                List<Document2> documents = DocumentRepository.getInstance().getAllDocuments().submit().get();
                for (Document2 d : documents
                ) {
                    result.add(new PageEntry(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 1, d.title,
                            DateFormatter.format(d.createTime.getTime(), StringDecoder.xorDecode(new byte[]{}, new byte[]{})), fp + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + d.id));
                }
            } else {
                int id;
                if (fp.isEmpty()) {
                    id = -1;
                } else {
                    String[] segs = PathUtils.trimSeparators(fp).split(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    id = Integer.parseInt(segs[1]);
                }
                Pair<Document2, List<Image2>> pairList = DocumentRepository.getInstance()
                        .getDocumentPages(id)
                        .submit().get();
                for (int i = 0; i < pairList.second.size(); i++) {
                    Image2 image = pairList.second.get(i);
                    final File file = new File(image.path);
                    // Files under 1024 bytes are formatted with argument 0 and larger ones with 2,
                    // so a 500-byte file gives SizeFormatter.format(0, 500) and a 4096-byte file
                    // format(2, 4096); a missing file has length 0 and takes the first form.
                    String fileSize = file.length() < 1024 ? SizeFormatter.format(0, file.length()) : SizeFormatter.format(2, file.length());
                    // An untitled page falls back to a name formatted from its position i in the
                    // list, not from its id.
                    result.add(new PageEntry(fileSize, 0, TextUtils.isEmpty(image.title) ? String.format(Locale.ENGLISH, StringDecoder.xorDecode(new byte[]{}, new byte[]{}), i)
                            : image.title,
                            DateFormatter.format(image.createTime.getTime(), StringDecoder.xorDecode(new byte[]{}, new byte[]{})), fp + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + image.id));

                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Splits the raw path without trimming, drops empty segments and parses the rest as ints, so a
     * non-numeric segment throws out of the method. At most two names result: a fixed name for the
     * first id and the title of the document whose id is second, or a fallback name if that lookup
     * fails; later ids add nothing. For ids [3, 7, 2] the result is the fixed name and the title
     * of document 7.
     */
    @Override
    public ArrayList<String> getPageUrls(String path) {
        String input = path;
        ArrayList<Integer> ids = new ArrayList<>();
        for (String seg : input.split(StringDecoder.xorDecode(new byte[]{89}, new byte[]{}))) {
            if (seg == null || seg.isEmpty())
                continue;
            ids.add(Integer.parseInt(seg));
        }

        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            if (i == 0) {
                names.add(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                continue;
            }
            if (i == 1) {
                try {
                    Document2 item = DocumentRepository.getInstance().getDocument(ids.get(i)).submit().get();
                    names.add(item.title);
                } catch (Throwable e) {
                    names.add(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    e.printStackTrace();
                }
            }
        }
        return names;
    }

    /**
     * Returns null when findPage finds nothing; otherwise a File for the stored image path,
     * whether or not that file exists.
     */
    @Override
    public File getPageFile(String path) {
        Pair<Document2, Image2> item = findPage(path);
        if (item == null) return null;
        return new File(item.second.path);
    }

    /**
     * Renames in place: a two-segment path retitles the document via updateDocument, any other
     * path retitles the page via DocumentPageUpdateTask. A null lookup result fails inside the try
     * and gives code 404 rather than 400.
     */
    @Override
    public SavedState updatePage(String path, String title) {
        if (isPageId(path)) {
            Document2 item = findDocument(path);
            try {
                item.setTitle(title);
                DocumentRepository.getInstance().updateDocument(item).submit().get();
                return ResultFactory.createSimpleResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            } catch (Throwable ex) {
                ex.printStackTrace();
                return ResultFactory.createResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 404);
            }
        }
        Pair<Document2, Image2> item = findPage(path);
        try {
            item.second.title = title;
            new AsyncTask2<>(new DocumentPageUpdateTask(DocumentRepository.getInstance(), item.second))
                    .subscribeOn(IoScheduler.SHARED)
                    .submit().get();
            return ResultFactory.createSimpleResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        } catch (Throwable ex) {
            ex.printStackTrace();
            return ResultFactory.createResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 404);
        }
    }


    /**
     * Adds an uploaded file as a new page of a two-segment or empty document path: the name is
     * sanitized with a default for an empty result, and the lower-cased main content type must
     * equal a fixed value. The repository then creates the target file, the upload is saved to it
     * and registered with addImage in UPLOAD mode. Rejections and failures give code 400, failures
     * with the exception message.
     */
    @Override
    public SavedState uploadPage(String path, UploadFile uploadFile) {
        if (!isPageId(path)) {
            return ResultFactory.createResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
        }
        String filename = ConfigValues.sanitizeFileName(uploadFile.getFilename());
        if (TextUtils.isEmpty(filename)) {
            filename = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        }

        String type = uploadFile.getContentType().type.toLowerCase();
        uploadFile.getContentType().subtype.toLowerCase();
        if (!(type.equals(StringDecoder.xorDecode(new byte[]{}, new byte[]{})))) {
            return ResultFactory.createResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
        }
        Document2 item = findDocument(path);
        try {
            File targetFile = DocumentRepository.getInstance().createFile(filename);
            uploadFile.saveTo(targetFile);
            DocumentRepository.getInstance().addImage(item.id, EScanImageType.GeneralBasicOCR, null, targetFile.getAbsolutePath(), DocumentRepository.ImportMode.UPLOAD).submit().get();
        } catch (Throwable e) {
            e.printStackTrace();
            return ResultFactory.createResult(e.getMessage(), 400);
        }

        return ResultFactory.createSimpleResult(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both paths go straight to PageStore.
     */
    public ScanFileService(String urlPath, String localPath) {
        super(urlPath, localPath);
    }

    /**
     * Both paths are canonicalized so dot segments and symbolic links are resolved before
     * comparing; the target must lie strictly below base, so base/a.zip passes while base itself
     * or base/../x.zip throws. The original, non-canonical path is returned unchanged.
     */
    private static String resolveInside(String baseDir, String path) throws IOException {
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(path).getCanonicalFile();
        if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
            throw new IOException("Invalid export file name");
        }
        return path;
    }

}
