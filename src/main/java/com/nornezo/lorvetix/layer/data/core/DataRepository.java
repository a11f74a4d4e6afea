package com.nornezo.lorvetix.layer.data.core;

import app.data.convert.AppDatabase;
import app.rx.operators.AsyncTask2;
import operators.ScheduledObservable;
import schedulers.IoScheduler;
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
            dataRepository.dateFormat = new SimpleDateFormat(num, Locale.ENGLISH);
            instance = dataRepository;
        }
        return instance;
    }

    public ScheduledObservable createTask() {
        return new AsyncTask2<>(new LoadAllDocumentsTask(this)).subscribeOn(IoScheduler.INSTANCE);
    }
}
