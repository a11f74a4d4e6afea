/*
 * Copies documents, single images and folder trees from the app's repositories into a
 * ZipOutputStream the caller owns, one entry per file. Each method opens the backing file, copies
 * it in 8192-byte chunks between putNextEntry and closeEntry, and stores the given password string
 * as the entry comment. None of the methods finishes or closes the zip stream, so a caller can
 * write several items into one archive and close it afterwards.
 */
package io.zipexport;

import android.text.TextUtils;
import android.util.Pair;

import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import app.data.entity.Document2;
import app.data.entity.Image2;
import app.data.entity.MyFile;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.util.text.StringDecoder;

import util.ConfigValues;

public final class ZipExporter {
    // Writes every image of a document below a folder named after it;
    // a document without images becomes a single bare entry
    public static void writeNodeEntries(int docId, ZipOutputStream zos, String encodedPassword) throws IOException {
        try {
            // Looks up the document and its images by id. Any failure, including a failed lookup,
            // reaches the outer catch and leaves the method as an IOException.
            Pair<Document2, List<Image2>> p = (Pair<Document2, List<Image2>>) DocumentRepository.getInstance().queryDocument(docId).i().get();
            Document2 doc = p.first;
            // A zero count writes one empty entry named "/" + title, so the document still appears
            // in the archive, and no image file is opened.
            if (doc.count == 0) {
                ZipEntry junkEntry = new ZipEntry("/" + doc.title);
                junkEntry.setComment(encodedPassword);
                zos.putNextEntry(junkEntry);
                zos.closeEntry();
                return;
            }
            // Iterates the fetched list rather than doc.count, so the number of entries follows
            // the list size.
            for (int i = 0; i < p.second.size(); i++) {
                Image2 image = p.second.get(i);
                BufferedInputStream in = null;
                try {
                    in = new BufferedInputStream(new FileInputStream(image.path));
                    String ext = ConfigValues.getExtension(image.path);
                    // An untitled image is named by formatting its 0-based loop index; for
                    // example, the third image passes 2.
                    String label = TextUtils.isEmpty(image.title) ?
                            String.format(Locale.ENGLISH, StringDecoder.xorDecode(new byte[]{}, new byte[]{}), i) :
                            image.title;
                    // Every image goes under a folder named after the document title.
                    String entryName = "/" + doc.title + "/" + label + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + ext;
                    ZipEntry entry = new ZipEntry(entryName);
                    entry.setComment(encodedPassword);
                    zos.putNextEntry(entry);
                    // read returns -1 only at end of file, which closes the entry and this image's
                    // input before the next image starts.
                    byte[] buf = new byte[8192];
                    while (true) {
                        int n = in.read(buf, 0, 8192);
                        if (n != -1) {
                            zos.write(buf, 0, n);
                        } else {
                            zos.closeEntry();
                            in.close();
                            break;
                        }
                    }
                } catch (Throwable th2) {
                    // If the FileInputStream constructor threw, in is still null and there is
                    // nothing to close.
                    if (in == null) {
                        throw th2;
                    }
                    in.close();
                    throw th2;
                }
            }
        } catch (Throwable th3) {
            // Wrapping means callers always get an IOException whose cause is the original error,
            // even for runtime exceptions.
            th3.printStackTrace();
            throw new IOException(th3);
        }
    }

    // Exports a single image from a document into the zip
    public static void writeItemEntry(int docId, int imgId, ZipOutputStream zos, String password) throws IOException {
        try {
            // Only the document title is used from the pair, and only to name an untitled image.
            Pair<Document2, Image2> p = (Pair<Document2, Image2>) DocumentRepository.getInstance().queryImage(docId, imgId).i().get();
            Image2 image = p.second;
            BufferedInputStream in = null;
            try {
                in = new BufferedInputStream(new FileInputStream(image.path));
                String ext = ConfigValues.getExtension(image.path);
                // An untitled image is named from the document title, a decoded string and the
                // image id.
                String label = TextUtils.isEmpty(image.title) ?
                        p.first.title + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + image.id :
                        image.title;
                // Unlike writeNodeEntries, this entry sits at the archive root, not under a
                // document folder.
                ZipEntry entry = new ZipEntry("/" + label + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + ext);
                entry.setComment(password);
                zos.putNextEntry(entry);
                byte[] buf = new byte[8192];
                while (true) {
                    int n = in.read(buf, 0, 8192);
                    if (n != -1) {
                        zos.write(buf, 0, n);
                    } else {
                        zos.closeEntry();
                        in.close();
                        return;
                    }
                }
            } catch (Throwable th4) {
                if (in != null) {
                    in.close();
                }
                throw th4;
            }
        } catch (Throwable th5) {
            th5.printStackTrace();
            throw new IOException(th5);
        }
    }

    // Writes a file, or recursively every file below a folder, under the given entry path
    public static boolean writeTreeEntries(MyFile node, String rootPath, ZipOutputStream zos, String password) throws IOException {
        // A folder writes no entry of its own and only extends the path prefix, so an empty folder
        // leaves nothing in the archive.
        if (node.isFolder()) {
            List<MyFile> children = (ArrayList<MyFile>) FileRepository.getInstance().queryChildren(node.id);
            int n = children.size();
            int i = 0;
            while (i < n) {
                MyFile child = children.get(i);
                i++;
                // Each level appends "/" plus the folder title. With rootPath "" and folder A
                // holding file B, B's entry name starts with "/A/B". A false result from any child
                // stops the walk and is returned upward.
                if (!writeTreeEntries(child, rootPath + "/" + node.title, zos, password)) {
                    return false;
                }
            }
        } else {
            BufferedInputStream in = null;
            try {
                in = new BufferedInputStream(new FileInputStream(node.path));
                String entryName = rootPath + "/" + node.title + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + node.extension;
                ZipEntry entry = new ZipEntry(entryName);
                entry.setComment(password);
                zos.putNextEntry(entry);
                byte[] buf = new byte[8192];
                while (true) {
                    int n = in.read(buf, 0, 8192);
                    if (n != -1) {
                        zos.write(buf, 0, n);
                    } else {
                        zos.closeEntry();
                        in.close();
                        break;
                    }
                }
            } catch (Throwable th2) {
                // The original error is rethrown unwrapped after closing any opened input, unlike
                // in the two document methods.
                if (in != null) {
                    in.close();
                }
                throw th2;
            }
        }
        return true;
    }
}
