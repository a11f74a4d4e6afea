package com.nornezo.lorvetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.nornezo.lorvetix.R;
import com.otaliastudios.cameraview.CameraView;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.home.PermissionHelper;
import app.ui.PhotoTitleAdapter;
import app.util.text.StringDecoder;

/**
 * The camera screen: takes one photo into a new photo file and hands its path back (with the position of the chosen
 * label, when the caller gave labels). Callers start it through {@link #registerLauncher} with {@link CaptureOptions}.
 */
public class TakeOnePhotoActivity extends BaseActivity implements View.OnClickListener {
    public Binding binding;
    public RecyclerView.Adapter adapter;
    public ArrayList<String> images = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long lastZoomTime;
    public boolean captureMode;
    public String extraValue;

    @Override
    public void initContent(Bundle bundle) {
        setContentView(R.layout.take_one_photo);
        binding = new Binding(findViewById(android.R.id.content));

        Intent intent = getIntent();
        String key = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        captureMode = intent.getBooleanExtra(key, false);
        ArrayList<String> labels = intent.getStringArrayListExtra(key);
        if (labels != null) {
            images.addAll(labels);
            titles.addAll(labels);
        }
        extraValue = intent.getStringExtra(key);
        // the camera is set up once its permission is granted
        PermissionHelper.requestPermissionsSafely(this, new TakeOnePhotoCallback(this));
    }

    @Override
    public void onClick(View view) {
        if (view == binding.imCapture) {
            binding.imCapture.setEnabled(false);
            binding.camera.takePicture();
        } else if (view == binding.imChange) {
            binding.camera.toggleFacing();
        }
    }

    /** The photo is in its file: its path (and the position of the label chosen in the strip) go back to the caller. */
    public void onPhotoCaptured(String path) {
        Intent data = new Intent();
        data.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), Math.max(0, ((PhotoTitleAdapter) adapter).getSelectedPosition()));
        data.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), path);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The launcher callers start this screen with; the contract hands the result to the options' callback. */
    @SuppressWarnings("unchecked")
    public static ActivityResultLauncher<CaptureOptions> registerLauncher(ComponentActivity activity) {
        return (ActivityResultLauncher<CaptureOptions>) activity.registerForActivityResult(
                new TakeOnePhotoResultContract(), result -> { });
    }

    public static ActivityResultLauncher<CaptureOptions> createLauncher(ComponentActivity activity) {
        return registerLauncher(activity);
    }

    /** What a caller asks of the camera, and where the result goes. */
    public static final class CaptureOptions {
        public final String extraValue;
        public final ArrayList<String> labels;
        public final ArrayList<String> imagePaths;
        public final Boolean captureMode;
        public final Consumer<Pair<Integer, String>> resultCallback;

        public CaptureOptions(String extraValue, ArrayList<String> labels, ArrayList<String> imagePaths,
                              Boolean captureMode, Consumer<Pair<Integer, String>> resultCallback) {
            this.extraValue = extraValue;
            this.labels = labels;
            this.imagePaths = imagePaths;
            this.captureMode = captureMode;
            this.resultCallback = resultCallback;
        }
    }

    public static final class Binding {
        public final View root;
        public final CameraView camera;
        public final CameraView cameraView;
        public final RangeSeekBar ryZoom;
        public final RangeSeekBar zoomSeekBar;
        public final ImageView imFlash;
        public final ImageView flashButton;
        public final ImageView imCapture;
        public final ImageView imChange;
        public final ImageView imBack;
        public final View viewPadding;
        public final RecyclerView rv;
        public final TextView titleText;

        public Binding(View root) {
            this.root = root;
            camera = cameraView = root.findViewById(R.id.take_one_camera);
            ryZoom = zoomSeekBar = root.findViewById(R.id.take_one_zoom);
            imFlash = flashButton = root.findViewById(R.id.take_one_flash);
            imCapture = root.findViewById(R.id.take_one_capture);
            imChange = root.findViewById(R.id.take_one_change);
            imBack = root.findViewById(R.id.take_one_back);
            viewPadding = root.findViewById(R.id.take_one_padding);
            rv = root.findViewById(R.id.take_one_titles);
            titleText = root.findViewById(R.id.take_one_title);
        }
    }
}
