package com.nornezo.lorvetix.activity.pdf.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.FinishAwareActivity;
import com.nornezo.lorvetix.activity.SignatureActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;
import com.nornezo.lorvetix.layer.data.core.DataRepository;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lib.util.WindowUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adapter.ColorAdapter;
import app.binding2.EditSignsBinding;
import app.bitmap.BitmapConfigDefaults;
import app.data.entity.MyFile;
import app.data.entity.Signature;
import app.edit.EditSignsSaveTask;
import app.edit.SignsBitmapListener;
import app.edit.SignsDoodleListener;
import app.edit.SignsImageLoadListener;
import app.edit.SignsListObserver;
import app.edit.SignsPageChangeListener;
import app.ui.RecentFileAdapter;
import app.util.text.StringDecoder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtil;

/** Signing a PDF (my file by id; opened from the reader's menu and the PDF tab): the saved signatures
 * (RecentFileAdapter, through DataRepository) and New (SignatureActivity, request 1111) put a signature, tinted in the
 * colour chosen, on the page shown; it is tapped to select and dragged; save stamps the signatures onto the PDF
 * (EditSignsSaveTask) over the file. */
public class EditSignsActivity extends FinishAwareActivity {
    public MyFile myFile;
    public PdfDoodleView doodleView = null;
    public final ExecutorService executor = Executors.newFixedThreadPool(1);
    public EditSignsBinding binding;
    public ColorAdapter colorAdapter;
    public RecentFileAdapter recentFileAdapter;
    public int pageIndex;

    @Override
    public final void initContent(Bundle savedInstanceState) {
        binding = EditSignsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MiscUtil.commonInitActivity(this, binding.toolbar);
        WindowUtils.setDefaultBackground(getWindow());
        pageIndex = getIntent().getIntExtra(StringDecoder.apply(new byte[]{}, new byte[]{}), -1);

        doodleView = binding.pdfView;
        doodleView.setDoodleListener(new SignsDoodleListener(this));
        colorAdapter = new ColorAdapter(this);
        colorAdapter.listener = new SignsBitmapListener(this);
        binding.colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.colorList.setAdapter(colorAdapter);
        recentFileAdapter = new RecentFileAdapter();
        recentFileAdapter.setListener(new SignsImageLoadListener(this));
        binding.signList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.signList.setAdapter(recentFileAdapter);
        binding.addSign.setOnClickListener(v -> startActivityForResult(new Intent(this, SignatureActivity.class), REQUEST_CODE));
        binding.save.setOnClickListener(v -> save());
        loadSignatures();

        runStartupTask();
        executor.execute(this::load);
    }

    private void load() {
        int id = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
        MyFile file = FileRepository.getInstance().findById(id);
        runOnUiThread(() -> {
            hideLoading();
            if (file == null || file.path == null || !new File(file.path).exists()) {
                ToastUtil.makeText(getApplicationContext(), 0, getString(R.string.pdfedit_not_found)).show();
                finish();
                return;
            }
            myFile = file;
            try {
                doodleView.open(file.path, file.password, pageIndex, new SignsPageChangeListener(this));
            } catch (Exception e) {
                ToastUtil.makeText(getApplicationContext(), 0, getString(R.string.x_)).show();
                finish();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void loadSignatures() {
        ((Observable<List<Signature>>) DataRepository.getInstance().createTask())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignsListObserver(this));
    }

    /** The picture with every visible pixel in the colour (its transparency kept). */
    public Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap tinted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(bitmap, 0, 0, paint);
        return tinted;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra(SignatureActivity.EXTRA_PATH);
            Bitmap bitmap = path == null ? null : BitmapConfigDefaults.loadBitmap(getApplicationContext(), path);
            if (bitmap != null) {
                doodleView.addSign(tintBitmap(bitmap, colorAdapter.getSelectedColor()));
                doodleView.setDoodleMode(true);
            }
            loadSignatures();
        }
    }

    /** As DeferredAction kind 2 and RxResultObserver do it. */
    public void save() {
        doodleView.commit();
        doodleView.setDoodleMode(false);
        showLoading();
        Observable.create(new EditSignsSaveTask(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(done -> {
                    hideLoading();
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), binding.pdfView.getCurrentXOffset());
                    intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), binding.pdfView.getCurrentYOffset());
                    setResult(RESULT_OK, intent);
                    ToastUtil.makeSuccess(this, 0, getString(R.string.xd)).show();
                    finish();
                }, error -> {
                    error.printStackTrace();
                    hideLoading();
                    ToastUtil.makeError(getApplicationContext(), 0, getString(R.string.x_)).show();
                });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.r, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.rt) {
            DialogUtils.showConfirmDialog(this, getString(R.string.a2o), getString(R.string.q1),
                    getString(android.R.string.ok), getString(android.R.string.cancel), this::finish, null);
        }
        return super.onOptionsItemSelected(item);
    }

    /** The request the signature screen is opened for (MultiActionClickHandler kind 3). */
    public static final int REQUEST_CODE = 1111;
}
