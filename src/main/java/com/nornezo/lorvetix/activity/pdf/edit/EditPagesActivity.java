package com.nornezo.lorvetix.activity.pdf.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfReader;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lorvetix.layer.data.core.PageSize;
import com.nornezo.lorvetix.layer.data.core.ScanService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.entity.MyFile;
import app.edit.PagesAdapterObserver;
import app.edit.PagesItemTouchCallback;
import app.edit.PagesMenuListener;
import app.ui.PdfPage;
import app.ui.PdfPageAdapter;
import app.util.text.StringDecoder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtil;

/**
 * A PDF's pages (my file by id): check pages, delete, duplicate, turn them left or right,
 * drag to reorder, add a blank page of a chosen size; save rewrites the PDF in the new order.
 */
public class EditPagesActivity extends BaseActivity {
    public static final class Binding {
        public final Toolbar toolbar;
        public final RecyclerView pageList;
        public final BottomNavigationView bottomNavigation;
        public final View save;

        Binding(View root) {
            toolbar = root.findViewById(R.id.edit_pages_toolbar);
            pageList = root.findViewById(R.id.edit_pages_list);
            bottomNavigation = root.findViewById(R.id.edit_pages_nav);
            save = root.findViewById(R.id.edit_pages_save);
        }
    }

    public Binding binding;
    public PdfPageAdapter pageAdapter;
    public PdfPageAdapter pdfHelper;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public int fileId = -1;
    public MyFile currentFile;

    @Override
    public void initContent(Bundle bundle) {
        fileId = getIntent().getIntExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
        setContentView(R.layout.edit_pages);
        binding = new Binding(findViewById(R.id.edit_pages_root));
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.save.setOnClickListener(v -> savePages());
        pageAdapter = new PdfPageAdapter(this);
        pdfHelper = pageAdapter;
        binding.pageList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.pageList.setAdapter(pageAdapter);
        new ItemTouchHelper(new PagesItemTouchCallback(this)).attachToRecyclerView(binding.pageList);
        PagesAdapterObserver observer = new PagesAdapterObserver(this);
        pageAdapter.registerAdapterDataObserver(observer);
        observer.updateMenuState();
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new PagesMenuListener(this));
        executor.execute(() -> {
            MyFile myFile = FileRepository.getInstance().findById(fileId);
            if (myFile == null || myFile.path == null) {
                runOnUiThread(this::finish);
                return;
            }
            currentFile = myFile;
            pdfHelper.open(myFile.path, myFile.password);
            runOnUiThread(this::refreshPages);
        });
    }

    public void refreshPages() {
        binding.toolbar.setTitle(currentFile.title);
        pageAdapter.notifyDataSetChanged();
    }

    /** The blank page of the size chosen in SelectPdfPageSizeActivity. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && resultCode == RESULT_OK && data != null) {
            PageSize size = ScanService.getPageSize(data.getStringExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{})));
            pageAdapter.addPage((int) size.width, (int) size.height);
        }
    }

    public void savePages() {
        if (currentFile == null) {
            return;
        }
        showLoading();
        Single.fromCallable(() -> {
            writePages();
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ok -> {
            hideLoading();
            FileRepository.getInstance().update(currentFile).subscribe();
            setResult(RESULT_OK, new Intent());
            finish();
        }, error -> {
            error.printStackTrace();
            hideLoading();
            ToastUtil.makeErrorToast(getApplicationContext(), getString(R.string.edit_save_failed)).show();
        });
    }

    /** Rewrites the PDF: its pages in the list's order and turn, blank pages where added; then replaces the file. */
    void writePages() throws Exception {
        String password = currentFile.password;
        PdfReader reader = TextUtils.isEmpty(password) ? new PdfReader(currentFile.path)
                : new PdfReader(currentFile.path, password.getBytes(StandardCharsets.UTF_8));
        File out = FileRepository.getInstance().newFile(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "pdf");
        Document document = new Document();
        PdfCopy copy = new PdfCopy(document, new FileOutputStream(out));
        if (!TextUtils.isEmpty(password)) {
            byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
            copy.setEncryption(bytes, bytes, 2052, 2);
        }
        document.open();
        for (PdfPage page : pageAdapter.pageItems) {
            if (page.thumbnailPage >= 0) {
                int number = page.thumbnailPage + 1;
                int rotation = (reader.getPageRotation(number) + Math.round(page.angle)) % 360;
                reader.getPageN(number).put(PdfName.ROTATE, new PdfNumber(rotation));
                copy.addPage(copy.getImportedPage(reader, number));
            } else {
                copy.addPage(new Rectangle(page.width, page.height), Math.round(page.angle) % 360);
            }
        }
        document.close();
        reader.close();
        Files.copy(out.toPath(), new File(currentFile.path).toPath(), StandardCopyOption.REPLACE_EXISTING);
        out.delete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executor.shutdownNow();
        pageAdapter.closeDocument();
    }
}
