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
}
