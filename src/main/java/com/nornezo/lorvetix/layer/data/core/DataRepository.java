/*
 * Holds one shared DataRepository, which is built on the first getInstance call with a date
 * format, the database taken from ScanService and a new FieldCipher, and starts the task that
 * loads all documents. The fields are public and set only by getInstance, so an instance made with
 * new has them null.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.data.convert.AppDatabase;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import storage.FieldCipher;
import app.util.text.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DataRepository {
    public static DataRepository instance;
    public AppDatabase dao;
    public FieldCipher fileHelper;
    public SimpleDateFormat dateFormat;

    public static DataRepository getInstance() {
        if (instance == null) {
            DataRepository dataRepository = new DataRepository();
            String num = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Locale.ENGLISH keeps formatted dates independent of the device language.
            dataRepository.dateFormat = new SimpleDateFormat(num, Locale.ENGLISH);
            dataRepository.dao = ScanService.getInstance().database;
            dataRepository.fileHelper = new FieldCipher();
            instance = dataRepository;
        }
        return instance;
    }

    public Observable createTask() {
        // Nothing runs until a subscriber arrives, and the work then runs on RxJava's io
        // scheduler.
        return Observable.create(new LoadAllDocumentsTask(this)).subscribeOn(Schedulers.io());
    }
}
