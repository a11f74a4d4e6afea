package androidx.activity;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.PdfErrorListener;
import com.nornezo.lorvetix.activity.image.doodle.SetDoodleTextActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditAddTextActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import java.io.File;

import adapter.ColorAdapter;
import app.binding2.EditAddTextBinding;
import app.data.entity.MyFile;
import app.edit.AddTextColorListener;
import app.edit.AddTextDoodleListener;
import app.edit.AddTextPageListener;
import app.edit.AddTextSaveTask;
import app.edit.AddTextSizeListener;
import app.util.text.StringDecoder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtil;

/** The app's merged Runnable (R8 placed it in this package); kind 3: the PDF error dialog closes the reader; kind 4:
 * EditAddTextActivity's start on its executor: finds the file (my files, by the id under the hidden key), then sets up
 * the palette, size, the doodle view over the PDF with its page label, add (the text screen, as
 * MultiActionClickListener2 kind 3 does) and save (AddTextSaveTask, off the main thread) on the main thread. */
public final class s_2 implements Runnable {
    public final Object target;
    public final int kind;

    public s_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            startAddText((EditAddTextActivity) target);
            return;
        }
        ((PdfErrorListener) target).activity.finish();
    }

    private static void startAddText(EditAddTextActivity activity) {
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
            EditAddTextBinding binding = activity.binding;
            PdfDoodleView view = new PdfDoodleView(activity);
            activity.doodleView = view;
            view.setDoodleListener(new AddTextDoodleListener(activity));
            binding.canvasContainer.addView(view, 0, new LinearLayout.LayoutParams(-1, -1));
            activity.colorPicker = new ColorAdapter(activity);
            activity.colorPicker.listener = new AddTextColorListener(activity);
            binding.colorList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            binding.colorList.setAdapter(activity.colorPicker);
            binding.seekBar.setOnSeekBarChangeListener(new AddTextSizeListener(activity));
            binding.addButton.setOnClickListener(v -> SetDoodleTextActivity.startForResult(activity, null,
                    binding.sizeSeekBar.getProgress(), activity.colorPicker.getColor(), view.getWidth() / 2,
                    view.getHeight() / 2, null, 0, false, 1111));
            binding.save.setOnClickListener(v -> {
                activity.runStartupTask();
                Observable.create(new AddTextSaveTask(activity)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(done -> {
                            activity.hideLoading();
                            activity.setResult(EditAddTextActivity.RESULT_OK);
                            activity.finish();
                        }, error -> {
                            activity.hideLoading();
                            ToastUtil.makeText(activity.getApplicationContext(), 0, activity.getString(R.string.x_)).show();
                        });
            });
            try {
                view.open(file.path, file.password, activity.pageIndex, new AddTextPageListener(activity));
            } catch (Exception e) {
                ToastUtil.makeText(activity.getApplicationContext(), 0, activity.getString(R.string.x_)).show();
                activity.finish();
            }
        });
    }
}
