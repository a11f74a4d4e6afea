package com.nornezo.lorvetix.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.nornezo.lorvetix.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.util.text.StringDecoder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Picks files on the phone for a {@link SelectFileLauncher}: the system picker (request 2222, SelectFileClickListener) gives their URIs, each
 * is copied to a file of the app, and the paths go back to the caller.
 */
public class SelectFileActivity extends BaseActivity {
    public SelectFileLauncher launcher;
    public SelectFileLauncher options;
    public final ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    public void initContent(Bundle bundle) {
        setContentView(R.layout.select_file);
        String packed = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        launcher = TextUtils.isEmpty(packed) ? new SelectFileLauncher() : new Gson().fromJson(packed, SelectFileLauncher.class);
        options = launcher;
        Toolbar toolbar = findViewById(R.id.afb);
        toolbar.setTitle(TextUtils.isEmpty(launcher.label) ? getString(R.string.myfiles_pick_title) : launcher.label);
        toolbar.setNavigationIcon(R.drawable.p8);
        toolbar.setNavigationOnClickListener(v -> finish());
        findViewById(R.id.select_file_pick).setOnClickListener(new SelectFileClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 2222 || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount() && uris.size() < launcher.maxCount; i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        showLoading();
        Single.fromCallable(() -> {
            ArrayList<String> paths = new ArrayList<>();
            for (Uri uri : uris) {
                paths.add(copyToFile(uri).getAbsolutePath());
            }
            return paths;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(paths -> {
            hideLoading();
            selectedPaths.clear();
            selectedPaths.addAll(paths);
            onSelectionChanged();
            Intent result = new Intent();
            result.putStringArrayListExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), selectedPaths);
            setResult(RESULT_OK, result);
            finish();
        }, e -> {
            hideLoading();
            toast.ToastUtil.makeText(this, 0, getString(R.string.fd)).show();
        });
    }

    private File copyToFile(Uri uri) throws Exception {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // a file URI has no columns to ask: its last segment is its name
        }
        File dir = new File(getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, new File(name).getName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    public void refreshSelection() {
        onSelectionChanged();
    }

    public void onSelectionChanged() {
        findViewById(R.id.select_file_pick).setEnabled(selectedPaths.size() < launcher.maxCount || launcher.maxCount <= 1);
    }
}
