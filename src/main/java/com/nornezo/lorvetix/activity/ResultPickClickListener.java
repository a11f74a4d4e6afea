/*
 * Click listener whose mode picks one of two actions: mode 0 returns the file picker's checked
 * items to its caller, and any other mode calls MiscUtil.logClickEvent and then hands the click to
 * a MainFragment. For mode 0 it keeps the adapter's list order, turns each checked item's uri into
 * a local File through uriToFile, and finishes the activity with a result intent holding the
 * absolute paths. uriToFile asks resolveFile for a path first and only then falls back to
 * copyToCache, which writes the content into the app cache. All helpers are static and take the
 * application context from AppContext.
 */
package com.nornezo.lorvetix.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import app.scan.ui.MainFragment;
import app.util.text.StringDecoder;
import ui.FileItem;
import app.ui.FileListAdapter3;
import utils.AppContext;
import utils.FilePaths;
import utils.StreamWriter;
import utils.UriFiles;

import com.nornezo.lib.util.MiscUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ResultPickClickListener implements View.OnClickListener {
    /**
     * mode selects the branch in onClick; target is cast to SelectFileActivity for 0 and to
     * MainFragment otherwise, so a mismatched pair throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public ResultPickClickListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SelectFileActivity activity = (SelectFileActivity) this.target;
                // With nothing checked the click does nothing and the activity stays open.
                if (activity.adapter.checkedPaths.size() != 0) {
                    FileListAdapter3 adapter = activity.adapter;
                    ArrayList items = adapter.items;
                    ArrayList<Object> checkedItems = new ArrayList<>();
                    int size = items.size();
                    int i = 0;
                    // Walks items rather than checkedPaths so the results follow display order; an
                    // item counts as checked when its uri string is in checkedPaths.
                    while (i < size) {
                        Object item = items.get(i);
                        i++;
                        FileItem fileItem = (FileItem) item;
                        if (adapter.checkedPaths.contains(fileItem.uri.toString())) {
                            checkedItems.add(item);
                        }
                    }
                    ArrayList<String> paths = new ArrayList<>();
                    int checkedSize = checkedItems.size();
                    int j = 0;
                    while (j < checkedSize) {
                        Object item = checkedItems.get(j);
                        j++;
                        File file = uriToFile(((FileItem) item).uri);
                        // Uris that can be neither resolved nor copied are dropped, so the result
                        // can hold fewer paths than were checked, or none.
                        if (file != null) {
                            paths.add(file.getAbsolutePath());
                        }
                    }
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paths);
                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return;
            }
            default: {
                MainFragment fragment = (MainFragment) this.target;
                MiscUtil.logClickEvent(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                fragment.handleClick();
                return;
            }
        }
    }

    // Resolves the uri to a local file, copying its content into the cache when no path can be found
    private static File uriToFile(Uri uri) {
        // A null uri yields null before any resolver is touched.
        if (uri == null) {
            return null;
        }
        File file = resolveFile(uri);
        if (file == null) {
            file = copyToCache(uri);
        }
        return file;
    }

    /**
     * Tries in order: path prefixes named after FileProvider roots, mapped onto device
     * directories; file uris; non-document content uris; then document uris by authority (external
     * storage, downloads, media). Returns null when no rule yields a path.
     */
    private static File resolveFile(Uri uri) {
        String authority = uri.getAuthority();
        String scheme = uri.getScheme();
        String path = uri.getPath();
        if (path != null) {
            File file;
            // Prefixes that stand for the external storage root, e.g. /external/DCIM/a.jpg becomes
            // the storage root plus /DCIM/a.jpg; it is used only if that file exists, otherwise
            // the later rules are tried.
            String[] externalPrefixes = {"/external/", "/external_path/"};
            for (int i = 0; i < 2; i++) {
                String prefix = externalPrefixes[i];
                if (path.startsWith(prefix)) {
                    file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + path.replace(prefix, "/"));
                    if (file.exists()) {
                        return file;
                    }
                }
            }
            // App-private roots (files, cache, external files and external cache directories); a
            // match is returned only when the file exists.
            if (path.startsWith("/files_path/")) {
                file = new File(AppContext.get().getFilesDir().getAbsolutePath()
                        + path.replace("/files_path/", "/"));
            } else if (path.startsWith("/cache_path/")) {
                file = new File(AppContext.get().getCacheDir().getAbsolutePath()
                        + path.replace("/cache_path/", "/"));
            } else if (path.startsWith("/external_files_path/")) {
                file = new File(AppContext.get().getExternalFilesDir(null).getAbsolutePath()
                        + path.replace("/external_files_path/", "/"));
            } else if (path.startsWith("/external_cache_path/")) {
                file = new File(AppContext.get().getExternalCacheDir().getAbsolutePath()
                        + path.replace("/external_cache_path/", "/"));
            } else {
                file = null;
            }
            if (file != null && file.exists()) {
                return file;
            }
        }
        // A file uri's path is returned as it is, without an existence check.
        if ("file".equals(scheme)) {
            if (path != null) {
                return new File(path);
            }
            return null;
        }
        // Non-document content uris go straight to UriFiles.query; any other non-document scheme
        // gives null.
        if (!DocumentsContract.isDocumentUri(AppContext.get(), uri)) {
            if ("content".equals(scheme)) {
                return UriFiles.query(uri, null, null);
            }
            return null;
        }
        if ("com.android.externalstorage.documents".equals(authority)) {
            // External storage document ids have the form volume:relative path, e.g.
            // primary:Download/a.pdf maps to the storage root plus /Download/a.pdf.
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            String type = parts[0];
            if ("primary".equalsIgnoreCase(type)) {
                return new File(Environment.getExternalStorageDirectory() + "/" + parts[1]);
            }
            // Look for a mounted secondary volume whose uuid matches the document's volume
            StorageManager storageManager = (StorageManager) AppContext.get().getSystemService("storage");
            // The volume list and its accessors are reached by reflection, and any failure there
            // returns null instead of throwing.
            try {
                Class<?> volumeClass = Class.forName("android.os.storage.StorageVolume");
                Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
                Method getUuid = volumeClass.getMethod("getUuid");
                Method getState = volumeClass.getMethod("getState");
                Method getPath = volumeClass.getMethod("getPath");
                Method isPrimary = volumeClass.getMethod("isPrimary");
                Method isEmulated = volumeClass.getMethod("isEmulated");
                Object volumes = getVolumeList.invoke(storageManager);
                int length = Array.getLength(volumes);
                for (int i = 0; i < length; i++) {
                    Object volume = Array.get(volumes, i);
                    // Only mounted volumes, read-write or read-only, that are not both primary and
                    // emulated are considered; the one whose uuid equals the id's volume part
                    // supplies the root path.
                    if (("mounted".equals(getState.invoke(volume))
                            || "mounted_ro".equals(getState.invoke(volume)))
                            && (!(Boolean) isPrimary.invoke(volume)
                            || !(Boolean) isEmulated.invoke(volume))) {
                        String uuid = (String) getUuid.invoke(volume);
                        if (uuid != null && uuid.equals(type)) {
                            return new File(getPath.invoke(volume) + "/" + parts[1]);
                        }
                    }
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }
        if ("com.android.providers.downloads.documents".equals(authority)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if (TextUtils.isEmpty(documentId)) {
                return null;
            }
            // raw: ids carry an absolute path after the four-character prefix, e.g.
            // raw:/storage/x.pdf gives /storage/x.pdf.
            if (documentId.startsWith("raw:")) {
                return new File(documentId.substring(4));
            }
            if (documentId.startsWith("")) {
                documentId = documentId.split(":")[1];
            }
            long id;
            try {
                // The remaining id must be numeric, otherwise the result is null.
                id = Long.parseLong(documentId);
            } catch (Exception e) {
                return null;
            }
            String[] downloadUris = {"content://downloads/public_downloads",
                    "content://downloads/all_downloads",
                    "content://downloads/my_downloads"};
            // Each known downloads table is queried with the id appended; the first one that
            // yields a file wins, and an exception just moves on to the next.
            for (int i = 0; i < 3; i++) {
                Uri downloadUri = ContentUris.withAppendedId(Uri.parse(downloadUris[i]), id);
                try {
                    File file = UriFiles.query(downloadUri, null, null);
                    if (file != null) {
                        return file;
                    }
                } catch (Exception e) {
                    // try the next downloads provider
                }
            }
            return null;
        }
        // Any other document authority with a content scheme is handled like a plain content uri.
        if (!"com.android.providers.media.documents".equals(authority)) {
            if ("content".equals(scheme)) {
                return UriFiles.query(uri, null, null);
            }
            return null;
        }
        // Media ids have the form type:row id; the row id is passed as the query argument for the
        // matching MediaStore table, and types other than image, video or audio give null.
        String[] parts = DocumentsContract.getDocumentId(uri).split(":");
        String type = parts[0];
        Uri contentUri;
        if ("image".equals(type)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            return UriFiles.query(contentUri, "", new String[]{parts[1]});
        }
        if ("video".equals(type)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            return UriFiles.query(contentUri, "", new String[]{parts[1]});
        }
        if ("audio".equals(type)) {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            return UriFiles.query(contentUri, "", new String[]{parts[1]});
        }
        return null;
    }

    /**
     * Copies the uri's content into a cache file named after the current time in milliseconds and
     * returns that file. Only a FileNotFoundException from opening the stream is caught, and it
     * turns into null; the stream is closed in the finally block whenever it was opened.
     */
    private static File copyToCache(Uri uri) {
        InputStream stream = null;
        try {
            stream = AppContext.get().getContentResolver().openInputStream(uri);
            File file = new File(AppContext.get().getCacheDir(), "" + System.currentTimeMillis());
            StreamWriter.write(FilePaths.toFile(file.getAbsolutePath()), stream);
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
