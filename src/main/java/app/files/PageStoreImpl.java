/*
 * Implements the page store over the FileRepository singleton. Keys are split and their last
 * segment parsed as a numeric record id, which findPage resolves to a record. Each mutating method
 * resolves the key, calls the repository, blocks on the returned future with get(), and wraps the
 * outcome in a SavedState success or error. listPages builds PageEntry rows whose links extend the
 * incoming key with each child's id, so a link can be passed back in as a key one level deeper.
 * exportPage zips a record's tree into a directory under the cache directory.
 */
package app.files;

import dramerex.da_2;
import dramerex.nn1;

import app.data.entity.FileType;
import app.data.entity.MyFile;
import app.state.SavedState;
import app.util.text.StringDecoder;

import com.nornezo.lorvetix.layer.data.core.FileRepository;

import io.zipexport.ResultFactory;
import io.zipexport.ZipExporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipOutputStream;

import upload.UploadFile;
import utils.AppContext;
import utils.ConfigValues;
import utils.DateFormatter;
import utils.PathUtils;
import utils.SizeFormatter;

public final class PageStoreImpl extends PageStore {



    public PageStoreImpl(final String key, final String root) {
        super(key, root);
    }

    /**
     * Only the final split segment is used: for a key whose segments are 3 then 17, record 17 is
     * looked up. Integer.parseInt throws on a non-numeric last segment, and nothing here catches
     * it.
     */
    public static MyFile findPage(final String key) {
        if (key.isEmpty()) {
            return null;
        }

        final String[] pa = key.split(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        final int id = Integer.parseInt(pa[pa.length - 1]);
        final MyFile file = FileRepository.getInstance().findById(id);
        return file;
    }

    @Override
    public SavedState addPage(final String key, final String name) {
        final MyFile file = findPage(key);
        if (file == null) {
            return ResultFactory.error(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
        }

        try {
            // The copy is placed under the original's parent, then renamed and written back. get()
            // waits for the update, so its failure reaches the catch.
            MyFile copy = FileRepository.getInstance().copy(file.parentId, file);
            copy.setName(name);
            FileRepository.getInstance().update(copy).toFuture().get();
            return ResultFactory.success(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            e.printStackTrace();
            return ResultFactory.error(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
        }
    }

    @Override
    public SavedState renamePage(final String key, final String name) {
        final MyFile file = findPage(key);
        final int pid;
        // An unresolved key becomes parent id -1, the id listPages uses for the top level, so the
        // folder is then created there.
        if (file == null) {
            pid = -1;
        } else {
            pid = file.id;
        }
        try {
            FileRepository.getInstance().createFolder(pid, name).toFuture().get();
            return ResultFactory.success(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            return ResultFactory.error(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
        }
    }

    @Override
    public SavedState deletePage(final String key) {
        MyFile file = findPage(key);
        if (file == null) {
            return ResultFactory.error(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
        }

        // The repository's delete takes a list, so the single record is wrapped in one.
        final List<MyFile> files = new ArrayList();
        files.add(file);
        try {
            FileRepository.getInstance().delete(files).toFuture().get();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ResultFactory.success(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public SavedState exportPage(String key) {
        final MyFile file = findPage(key);
        if (file == null) {
            return ResultFactory.error(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
        }

        String file2 = "";
        try {
            final char f = PathUtils.SEPARATOR;
            File cacheDir = AppContext.get().getCacheDir();
            // With no cache directory the prefix is an empty string, so the output directory is
            // built from the decoded segment alone.
            final String outputDir = PathUtils.join((cacheDir == null ? "" : cacheDir.getAbsolutePath()), StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            ConfigValues.createDir(ConfigValues.getFile(outputDir));
            file2 = PathUtils.join(outputDir, file.name + StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            if (file2 != null) {
                // Both paths are made canonical before comparing. A record name such as "../x"
                // resolves outside outputBase and is rejected; that IOException becomes an error
                // result carrying its message.
                final File outputBase = new File(outputDir).getCanonicalFile();
                final File target = new File(file2).getCanonicalFile();
                if (!target.getPath().startsWith(outputBase.getPath() + File.separator)) {
                    throw new IOException("Invalid export name: " + file.name);
                }
                ZipOutputStream zos = null;
                // The finally block closes the stream even when writing the tree throws, and the
                // exception still reaches the outer catch.
                try {
                    zos = new ZipOutputStream(new FileOutputStream(file2));
                    ZipExporter.writeTreeEntries(file, "", zos, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                } finally {
                    if (zos != null) {
                        zos.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ResultFactory.error(e.getMessage(), 400);
        }

        File exportFile = new File(file2);
        if (!exportFile.exists()) {
            ResultFactory.error(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
        }
        // The written zip goes back inside the result for the caller to deliver.
        return ResultFactory.successWithFile(StringDecoder.xorDecode(new byte[]{}, new byte[]{}) , exportFile);
    }

    @Override
    public ArrayList listPages(String key) {
        if (key.endsWith(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
            key = nn1.a(1, 0, key);
        }

        final List<MyFile> pages;

        // An empty key lists the top level (-1); otherwise the last segment is parsed as the
        // parent id, as in findPage.
        if (key.isEmpty()) {
            pages = FileRepository.getInstance().listChildren(-1);
        } else {
            final String[] keys = key.split(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int id = Integer.parseInt(keys[keys.length - 1]);
            pages = FileRepository.getInstance().listChildren(id);
        }

        final ArrayList<PageEntry> entries = new ArrayList<>();
        for (final MyFile p : pages) {
            if (p.type == FileType.FOLDER) {
                //文件夹
                entries.add(new PageEntry(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 1, p.name, DateFormatter.format(p.date.getTime(), StringDecoder.xorDecode(new byte[]{}, new byte[]{})), da_2.d(key).append(StringDecoder.xorDecode(new byte[]{}, new byte[]{})).append(p.id).toString()));
            } else {
                //文件
                File file = new File(p.path);
                String format;
                // Files below 1024 bytes use SizeFormatter mode 0 and larger ones mode 2.
                // File.length() returns 0 for a path that does not exist, so such a file takes the
                // first branch.
                if (file.length() < 1024) {
                    format = SizeFormatter.format(0, file.length());
                } else {
                    format = SizeFormatter.format(2, file.length());
                }

                entries.add(new PageEntry(format, 0, p.name, DateFormatter.format(p.date.getTime(), StringDecoder.xorDecode(new byte[]{}, new byte[]{})), da_2.d(key).append(StringDecoder.xorDecode(new byte[]{}, new byte[]{})).append(p.id).toString()));

            }
        }

        return entries;
    }

    @Override
    public ArrayList getPageUrls(final String pageidString) {
        final ArrayList<Integer> ids = new ArrayList<Integer>();
        // Empty pieces, such as those from doubled separators, are skipped. Any other non-numeric
        // piece makes parseInt throw.
        for (final String s : pageidString.split(StringDecoder.xorDecode(new byte[]{79}, new byte[]{}))) {
            if (s != null) {
                if (!s.isEmpty()) {
                    ids.add(Integer.parseInt(s));
                }
            }
        }
        final ArrayList<String> links = new ArrayList<String>();
        for (final int pageId : ids) {
            // Negative ids get a fixed decoded label without a repository lookup. Output order
            // follows input order, one entry per id.
            if (pageId < 0) {
                links.add(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            } else {
                links.add(FileRepository.getInstance().findById(pageId).name);
            }
        }
        return links;
    }

    @Override
    public File getPageFile(final String key) {
        // Parses the key like findPage but returns a File for the record's stored path instead of
        // the record.
        if (key.isEmpty()) {
            return null;
        }
        final String[] pa = key.split(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        final int id = Integer.parseInt(pa[pa.length - 1]);
        final MyFile file = FileRepository.getInstance().findById(id);
        return new File(file.path);
    }

    @Override
    public SavedState updatePage(final String key, final String name) {
        final MyFile file = findPage(key);
        if (file == null) {
            return ResultFactory.error(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 400);
        }

        try {
            // Renames the existing record in place, unlike addPage, which copies first. A failure
            // here reports status 404 rather than 400.
            file.setName(name);
            FileRepository.getInstance().update(file).toFuture().get();
            return ResultFactory.success(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            e.printStackTrace();
            return ResultFactory.error(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 404);
        }
    }

    @Override
    public SavedState uploadPage(final String key, final UploadFile file) {
        MyFile p = findPage(key);
        final int pid;
        // As in renamePage, an unresolved key uploads into the top level (-1).
        if (p == null) {
            pid = -1;
        } else {
            pid = p.id;
        }

        try {
            String ft = ConfigValues.getExtension(file.getFilename());
            // A storage file is created from the upload's extension and filled before addFile
            // registers it. The record therefore keeps the original filename and points at the
            // absolute path of the filled file.
            final File fd = FileRepository.getInstance().createFile(ft);

            file.transferTo(fd);

            FileRepository.getInstance().addFile(pid, file.getFilename(), fd.getAbsolutePath(), null, FileRepository.AddMode.DEFAULT).toFuture().get();
        } catch (Throwable e) {
            e.printStackTrace();
            return ResultFactory.error(e.getMessage(), 400);
        }

        return ResultFactory.success(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }
}
