/*
 * Abstract contract for page operations keyed by string keys: add, rename, delete, export, list,
 * update and upload each return a SavedState. Lookups return raw lists or a File. Subclasses
 * receive a key and a root, fixed once at construction.
 */
package app.files;

import app.state.SavedState;
import upload.UploadFile;

import java.io.File;
import java.util.ArrayList;

public abstract class PageStore {
    public final String key;
    public final String root;

    public PageStore(final String key, final String root) {
        this.key = key;
        this.root = root;
    }

    public abstract SavedState addPage(final String key, final String name);

    public abstract SavedState renamePage(final String oldKey, final String name);

    public abstract SavedState deletePage(final String oldKey);

    public abstract SavedState exportPage(final String key);

    /**
     * In the shown subclass the list holds PageEntry rows; getPageUrls below returns String
     * values.
     */
    public abstract ArrayList listPages(final String key);

    public abstract ArrayList getPageUrls(final String keyList);

    public abstract File getPageFile(final String key);

    public abstract SavedState updatePage(final String oldKey, final String name);

    public int count = 0;

    public abstract SavedState uploadPage(final String key, final UploadFile file);

}
