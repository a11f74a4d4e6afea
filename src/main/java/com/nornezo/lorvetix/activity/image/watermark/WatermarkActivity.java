package com.nornezo.lorvetix.activity.image.watermark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.FinishAwareActivity;
import com.nornezo.lib.util.MiscUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import adapter.ColorAdapter;
import app.util.text.StringDecoder;
import app.watermark.WatermarkDrawer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import options.TextOptions;
import options.WatermarkPosition;
import toast.ToastUtil;

/** A text watermark on a picture (a scan's page from the scans sheet, request 3333, or the image screen's menu, request
 * 11112): the text in the colour and size chosen, once in the middle or repeated over the picture at 30 degrees
 * (WatermarkDrawer); save writes the picture with it over its file and hands RESULT_OK back. */
public class WatermarkActivity extends FinishAwareActivity {
    public static final class Binding {
        public final Toolbar toolbar;
        public final View save;
        public final ImageView preview;
        public final EditText textInput;
        public final CheckBox tiled;
        public final RecyclerView colorList;
        public final SeekBar sizeSeekBar;

        Binding(Activity activity) {
            toolbar = activity.findViewById(R.id.pdfedit_toolbar);
            save = activity.findViewById(R.id.pdfedit_save);
            preview = activity.findViewById(R.id.pdfedit_preview);
            textInput = activity.findViewById(R.id.pdfedit_text);
            tiled = activity.findViewById(R.id.pdfedit_tiled);
            colorList = activity.findViewById(R.id.pdfedit_colors);
            sizeSeekBar = activity.findViewById(R.id.pdfedit_size);
        }
    }

    public Binding binding;
    public String path;
    public Bitmap source;
    public ColorAdapter colorAdapter;
    public final WatermarkDrawer drawer = new WatermarkDrawer();

    public static void launch(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, WatermarkActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), path);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, String path, int requestCode) {
        launch(activity, path, requestCode);
    }

    @Override
    public void initContent(Bundle bundle) {
        setContentView(R.layout.image_watermark);
        binding = new Binding(this);
        MiscUtil.commonInitActivity(this, binding.toolbar);
        path = getIntent().getStringExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        source = path == null ? null : BitmapFactory.decodeFile(path);
        if (source == null) {
            ToastUtil.makeText(getApplicationContext(), 0, getString(R.string.lu)).show();
            finish();
            return;
        }
        drawer.context = this;
        drawer.baseBitmap = source;
        colorAdapter = new ColorAdapter(this);
        colorAdapter.listener = color -> refresh();
        binding.colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.colorList.setAdapter(colorAdapter);
        binding.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh();
            }
        });
        binding.tiled.setOnCheckedChangeListener((view, checked) -> refresh());
        binding.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                refresh();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.save.setOnClickListener(v -> save());
        refresh();
    }

    /** The picture with the text typed (none: the picture alone). */
    public void refresh() {
        drawer.layerBitmap = source;
        drawer.outputBitmap = source;
        String text = binding.textInput.getText().toString();
        if (!TextUtils.isEmpty(text.trim())) {
            TextOptions options = new TextOptions(text);
            options.color = colorAdapter.getSelectedColor();
            options.alpha = 128;
            options.size = Math.max(8, binding.sizeSeekBar.getProgress());
            options.position = new WatermarkPosition(0.3, 0.45, 30);
            drawer.tiled = binding.tiled.isChecked();
            drawer.drawText(options);
        }
        binding.preview.setImageBitmap(drawer.outputBitmap);
    }

    public void save() {
        Bitmap result = drawer.outputBitmap;
        if (result == source) {
            finish();
            return;
        }
        runStartupTask();
        Single.fromCallable(() -> {
            boolean png = path.toLowerCase().endsWith(".png");
            try (OutputStream out = new FileOutputStream(new File(path))) {
                result.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
            }
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(done -> {
            hideLoading();
            setResult(RESULT_OK);
            finish();
        }, error -> {
            hideLoading();
            ToastUtil.makeText(getApplicationContext(), 0, getString(R.string.x_)).show();
        });
    }
}
