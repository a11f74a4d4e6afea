package androidx.appcompat.app;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.edit.EditDrawActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import java.io.File;

import adapter.ColorAdapter;
import app.binding2.EditDrawBinding;
import app.data.entity.MyFile;
import app.edit.DrawColorListener;
import app.edit.DrawDoodleListener;
import app.edit.DrawSaveTask;
import app.edit.DrawShapeListener;
import app.edit.DrawSizeListener;
import app.edit.DrawToggleClickListener;
import app.util.text.StringDecoder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtil;
import ui.imagepick.SelectionHighlighter;

/** The app's merged Runnable (R8 placed it in this package); kind 6: EditDrawActivity's start on its executor: finds
 * the file (my files, by the id under the hidden key), then sets up the palette, shapes, size, select toggle, the
 * doodle view over the PDF and save (DrawSaveTask, off the main thread) on the main thread. */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        EditDrawActivity activity = (EditDrawActivity) target;
        int id = activity.getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
        MyFile file = FileRepository.getInstance().findById(id);
        activity.runOnUiThread(() -> {
            activity.hideLoading();
            if (file == null || file.path == null || !new File(file.path).exists()) {
                ToastUtil.makeText(activity.getApplicationContext(), 0, activity.getString(R.string.pdfedit_not_found)).show();
                activity.finish();
                return;
            }
            activity.toolbarController = file;
            EditDrawBinding binding = activity.binding;
            PdfDoodleView view = new PdfDoodleView(activity);
            activity.doodleView = view;
            view.setDoodleListener(new DrawDoodleListener(activity));
            binding.canvasContainer.addView(view, new LinearLayout.LayoutParams(-1, -1));
            activity.colorPicker = new ColorAdapter(activity);
            activity.colorPicker.listener = new DrawColorListener(activity);
            binding.colorList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            binding.colorList.setAdapter(activity.colorPicker);
            activity.sizeController = new SelectionHighlighter(binding.shapes, new DrawShapeListener(activity),
                    activity.getColor(R.color.dm), activity.getColor(R.color.hr), activity.getColor(R.color.hv), 0);
            binding.seekBar.setOnSeekBarChangeListener(new DrawSizeListener(activity));
            binding.colorIcon.setOnClickListener(new DrawToggleClickListener(activity));
            binding.save.setOnClickListener(v -> {
                activity.runStartupTask();
                Observable.create(new DrawSaveTask(activity)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(done -> {
                            activity.hideLoading();
                            activity.setResult(EditDrawActivity.RESULT_OK);
                            activity.finish();
                        }, error -> {
                            activity.hideLoading();
                            ToastUtil.makeText(activity.getApplicationContext(), 0, activity.getString(R.string.x_)).show();
                        });
            });
            try {
                view.open(file.path, file.password, activity.pageIndex, null);
            } catch (Exception e) {
                ToastUtil.makeText(activity.getApplicationContext(), 0, activity.getString(R.string.x_)).show();
                activity.finish();
            }
        });
    }
}
