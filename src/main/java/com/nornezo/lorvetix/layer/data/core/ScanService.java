package com.nornezo.lorvetix.layer.data.core;

import android.content.Context;

import androidx.room.Room;

import app.data.convert.AppDatabase;

import java.io.File;

/** Opens the app's database (once, from the Application) and hands out its DAOs and the app's photo files. */
public final class ScanService {
    public static final String DATABASE_NAME = "app.db";

    private static ScanService instance;

    public final Context context;
    public final AppDatabase database;
    public final AppDatabase db;

    private ScanService(Context context, AppDatabase database) {
        this.context = context;
        this.database = database;
        this.db = database;
    }

    /** Called from the Application's onCreate. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (instance != null) {
            instance.database.room.close();
        }
        DocumentRepository.instance = null;
        FileRepository.instance = null;
        DataRepository.instance = null;
        com.nornezo.lorvetix.layer.data.db.AppDatabase room = Room.databaseBuilder(app,
                        com.nornezo.lorvetix.layer.data.db.AppDatabase.class, DATABASE_NAME)
                .addMigrations(AppDatabase.migration2To3, AppDatabase.fetchObjectList, AppDatabase.migration4To5)
                .build();
        instance = new ScanService(app, new AppDatabase(room));
    }

    public static synchronized ScanService getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ScanService.init() was not called");
        }
        return instance;
    }

    /** A new file for a photo about to be taken, in the app's image folder. */
    public File newPhotoFile() {
        return DocumentRepository.getInstance().newImageFile();
    }

    public File createImageFile() {
        return newPhotoFile();
    }

    // PDF page sizes and OCR languages: the settings tab's and the PDF screens' choices, kept in KV.
    private static final String PAGE_SIZES_KEY = "pdf_page_sizes", PAGE_SIZE_KEY = "pdf_page_size", OCR_LANGS_KEY = "ocr_langs";
    public static final java.util.List<PageSize> defaultPageSizes = java.util.Arrays.asList(
            new PageSize("A3", 842f, 1191f), new PageSize("A4", 595f, 842f), new PageSize("A5", 420f, 595f),
            new PageSize("B5", 499f, 709f), new PageSize("Letter", 612f, 792f), new PageSize("Legal", 612f, 1008f));
    private java.util.List<PageSize> pageSizes;

    /** All page sizes, the defaults and those the user added (a live list: callers add and remove). */
    public java.util.List<PageSize> getPageSizes() {
        if (pageSizes == null) {
            String json = com.nornezo.lorvetix.layer.data.KV.getString(PAGE_SIZES_KEY, null);
            pageSizes = json == null ? new java.util.ArrayList<>(defaultPageSizes) : new java.util.ArrayList<>(java.util.Arrays.asList(
                    new com.google.gson.Gson().fromJson(json, PageSize[].class)));
        }
        return pageSizes;
    }

    public static PageSize getDefaultPageSize() {
        return defaultPageSizes.get(1);
    }

    /** The page size of this name, or the default one. */
    public static PageSize getPageSize(String name) {
        for (PageSize size : getInstance().getPageSizes()) {
            if (size.name.equals(name)) return size;
        }
        return getDefaultPageSize();
    }

    /** The page size chosen in the settings. */
    public PageSize getPageSize() {
        return getPageSize(com.nornezo.lorvetix.layer.data.KV.getString(PAGE_SIZE_KEY, getDefaultPageSize().name));
    }

    public PageSize getPdfPageSize() { return getPageSize(); }

    public void setPageName(String name) {
        com.nornezo.lorvetix.layer.data.KV.putString(PAGE_SIZE_KEY, name);
    }

    public void selectPageSize(String name) { setPageName(name); }

    /** The OCR languages chosen in the settings (language codes). */
    public static java.util.ArrayList<String> getOcrLanguages() {
        String joined = com.nornezo.lorvetix.layer.data.KV.getString(OCR_LANGS_KEY, "eng");
        return new java.util.ArrayList<>(joined.isEmpty() ? java.util.Collections.emptyList() : java.util.Arrays.asList(joined.split(",")));
    }

    public java.util.ArrayList<String> getNames() { return getOcrLanguages(); }

    public void setNames(java.util.List<String> names) {
        com.nornezo.lorvetix.layer.data.KV.putString(OCR_LANGS_KEY, android.text.TextUtils.join(",", names));
    }

    /** Whether the lifetime purchase is owned; nothing records one here (the store answers unpaid). */
    public boolean freeForever;

    public boolean isFreeForever() { return freeForever; }

    /** The OCR languages under the name the AI take-text screen calls them by. */
    public java.util.ArrayList<String> getScanList() { return getOcrLanguages(); }
}
