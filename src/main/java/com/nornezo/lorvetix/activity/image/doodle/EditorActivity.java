package com.nornezo.lorvetix.activity.image.doodle;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.editor.EditorOptions;

import cn.hzw.doodle.DoodleView;

import com.mbridge.msdk.config.dynamic.baseview.c_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import toast.ToastUtil;

/**
 * Edits one image: turns it by 90 degrees, draws on it, undoes strokes, edits a selected text; done saves it back over
 * its file ({@link EditorOptions#path}) and hands RESULT_OK back.
 */
public class EditorActivity extends BaseActivity {
    public static final String EXTRA_OPTIONS = "";
    public static final String EXTRA_PARAMS = EXTRA_OPTIONS;

    public static final class Binding {
        public final View backButton;
        public final View rotateButton;
        public final View undoButton;
        public final View textButton;
        public final View doneButton;
        public final ViewGroup canvasContainer;

        public Binding(Activity activity) {
            backButton = activity.findViewById(R.id.editor_back);
            rotateButton = activity.findViewById(R.id.editor_rotate);
            undoButton = activity.findViewById(R.id.editor_undo);
            textButton = activity.findViewById(R.id.editor_text);
            doneButton = activity.findViewById(R.id.editor_done);
            canvasContainer = activity.findViewById(R.id.editor_canvas);
        }
    }

    public Binding binding;
    public EditorOptions options;
    public DoodleView doodleView;
    public DoodleView doodle;
    public ValueAnimator rotateAnimator;

    @Override
    public void initContent(Bundle bundle) {
        setContentView(R.layout.editor_activity);
        binding = new Binding(this);
        options = (EditorOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        Bitmap bitmap = options == null ? null : BitmapFactory.decodeFile(options.path);
        if (bitmap == null) {
            ToastUtil.makeText(R.string.editor_open_failed, this, 0).show();
            finish();
            return;
        }
        doodleView = new DoodleView(this, bitmap, options.strokeWidth, options.color);
        doodle = doodleView;
        binding.canvasContainer.addView(doodleView, new ViewGroup.LayoutParams(-1, -1));
        binding.backButton.setOnClickListener(v -> finish());
        binding.rotateButton.setOnClickListener(new app.curves.RotateClickListener(this, 2));
        binding.undoButton.setOnClickListener(new app.curves.ActionClickListener2(this, 1));
        binding.textButton.setOnClickListener(new c_2(this, 1));
        binding.doneButton.setOnClickListener(new app.curves.MultiActionClickListener(this, 1));
    }

    /** Saves the edited image over its file and closes with RESULT_OK, or only closes when {@code discard}. */
    public void finishEditing(boolean discard) {
        if (!discard) {
            Bitmap edited = doodleView.save();
            String path = options.originalPath != null ? options.originalPath : options.path;
            Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            try (FileOutputStream out = new FileOutputStream(path)) {
                edited.compress(format, 95, out);
            } catch (IOException e) {
                ToastUtil.makeText(R.string.editor_save_failed, this, 0).show();
                return;
            }
            setResult(RESULT_OK);
        }
        finish();
    }
}
