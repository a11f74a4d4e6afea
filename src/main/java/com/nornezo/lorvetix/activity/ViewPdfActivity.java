/*
 * Shows one stored PDF, loaded through FileRepository by the "myFileId" extra, and lets the user
 * edit, protect, share or print it. Bottom-bar and popup-menu picks meet in onMenuItemSelected.
 * That method either opens an edit screen through ARouter with the current scroll offsets and a
 * request code, or handles the password itself. onActivityResult reloads the document, from the
 * top after the pages editor or at the offset an edit screen returns. Password changes go through
 * FileRepository.setPassword and, on success, post a MyFileChangedEvent carrying the updated item.
 */
package com.nornezo.lorvetix.activity;

import model.FileItem;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import event.MyFileChangedEvent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ad.AdManager;
import com.nornezo.lib.util.DialogUtil;
import com.nornezo.lib.util.MiscUtil;

import g6.h_2;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Locale;

import ld.e_2;

import od.b;

import share.ShareUtil;

import print.PdfPrintAdapter;

import rx.ResultObserver;

import databinding.ViewPdfBinding;

import data.FileRepository;

/**
 * ARouter opens this screen by this path; the caller supplies the file id as myFileId.
 */
@Route(path = "/scanbox/viewPdf", extras = 3)
public class ViewPdfActivity extends ToolbarActivity {

    ViewPdfBinding binding;

    /**
     * Null until loadMyFile's callback runs. Menu, share and print actions return early while it
     * is null.
     */
    private FileItem myFile;

    @Override
    public void initView(Bundle savedInstanceState) {

        binding = ViewPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        h_2.n0(this)
                .i(true)
                .e0(R.color.c4)
                .g0(false)
                .M(R.color.un)
                .O(true)
                .C();

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Toolbar keeps its title view in a private field, so reflection reaches it. The empty
        // listener makes the title take taps without doing anything. A missing field or denied
        // access is only printed, and setup goes on.
        try {
            Field field = androidx.appcompat.widget.Toolbar.class.getDeclaredField("mTitleTextView");
            field.setAccessible(true);
            TextView title = (TextView) field.get(binding.toolbar);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // The bottom bar is wired before loading starts; its taps are ignored until myFile is set.
        setupBottomNav();
        loadMyFile();
        loadAd();
    }

    void showPopupMenu() {
        m7.a_2 popupMenu = new m7.a_2(getApplicationContext());
        getMenuInflater().inflate(R.menu.l, popupMenu);
        // Each of these four items is switched on and recoloured with R.color.c4 through
        // setMenuItemEnabled before the dialog is shown.
        setMenuItemEnabled(popupMenu.findItem(R.id.ob), true);
        setMenuItemEnabled(popupMenu.findItem(R.id.pr), true);
        setMenuItemEnabled(popupMenu.findItem(R.id.pm), true);
        setMenuItemEnabled(popupMenu.findItem(R.id.nv), true);

        k7.c_2.a_2 dialogBuilder = new k7.c_2.a_2(this);
        dialogBuilder.n(popupMenu).m(new k7.a_2() {
            @Override
            public void a(@NonNull k7.c_2 menuDialog, @Nullable Object itemData, int dialogId) {

            }

            @Override
            public void b(@NonNull k7.c_2 menuDialog, @Nullable Object itemData) {

            }

            // Only this callback acts: it sends the tapped item to onMenuItemSelected, the same
            // path the bottom bar uses.
            @Override
            public void c(@NonNull k7.c_2 menuDialog, @NonNull MenuItem item, @Nullable Object itemData) {
                onMenuItemSelected(item);
            }
        }).r(getSupportFragmentManager());
    }

    void setupBottomNav() {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                onMenuItemSelected(item);
                // Returning false leaves the bottom bar's selection unchanged, so the tapped entry
                // is not shown as selected.
                return false;
            }
        });
    }

    private void onMenuItemSelected(MenuItem item) {
        // Taps that come before the file loads, or while the screen is closing, are ignored.
        if (myFile == null || isFinishing())
            return;

        // Every editor case that sets no code of its own uses 22222. For example, R.id.pr opens
        // editPdfStickers with 22222, as R.id.pq does for signs.
        int requestCode = 22222;
        Postcard postcard = null;
        switch (item.getItemId()) {
            case R.id.ox:
                showPopupMenu();
                return;
            case R.id.p6:
                // The pages editor gets no offsets and uses 11111, whose result reloads the PDF
                // from the top.
                postcard = ARouter.getInstance().build("/scanbox/editPdfPages").withInt("myFileId", myFile.getId());
                requestCode = 11111;
                break;
            case R.id.nu:
                // The add-text, draw, sticker, watermark and sign editors receive the viewer's
                // current x and y scroll offsets.
                postcard = ARouter.getInstance().build("/scanbox/editPdfAddText")
                        .withInt("myFileId", myFile.getId())
                        .withFloat("xOffset", binding.pdfView.getCurrentXOffset())
                        .withFloat("yOffset", binding.pdfView.getCurrentYOffset());
                requestCode = 33333;
                break;
            case R.id.ob:
                postcard = ARouter.getInstance().build("/scanbox/editPdfDraw")
                        .withInt("myFileId", myFile.getId())
                        .withFloat("xOffset", binding.pdfView.getCurrentXOffset())
                        .withFloat("yOffset", binding.pdfView.getCurrentYOffset());
                requestCode = 44444;
                break;
            case R.id.pr:
                postcard = ARouter.getInstance().build("/scanbox/editPdfStickers")
                        .withInt("myFileId", myFile.getId())
                        .withFloat("xOffset", binding.pdfView.getCurrentXOffset())
                        .withFloat("yOffset", binding.pdfView.getCurrentYOffset());
                break;
            case R.id.pz:
                postcard = ARouter.getInstance().build("/scanbox/editPdfWatermark")
                        .withInt("myFileId", myFile.getId())
                        .withFloat("xOffset", binding.pdfView.getCurrentXOffset())
                        .withFloat("yOffset", binding.pdfView.getCurrentYOffset());
                requestCode = 55555;
                break;
            case R.id.pq:
                postcard = ARouter.getInstance().build("/scanbox/editPdfSigns")
                        .withInt("myFileId", myFile.getId())
                        .withFloat("xOffset", binding.pdfView.getCurrentXOffset())
                        .withFloat("yOffset", binding.pdfView.getCurrentYOffset());
                break;
            case R.id.pm:
                // For a protected file the current password must be typed first. A mismatch shows
                // R.string.ev and stops; a match goes on to setPdfPassword.
                if (myFile.getPassword() != null) {
                    DialogUtil.Companion.showPasswordDialog(ViewPdfActivity.this, getString(R.string.h6), getString(android.R.string.ok), getString(android.R.string.cancel), new DialogUtil.InputCallback() {
                        @Override
                        public void onNegative(l.c_2 dialog) {

                        }

                        @Override
                        public void onPositive(l.c_2 dialog, String text) {
                            if (!text.equals(myFile.getPassword())) {
                                e_2.o(getApplicationContext(), R.string.ev).show();
                                return;
                            }
                            setPdfPassword();
                        }
                    });
                } else {
                    setPdfPassword();
                }
                return;
            case R.id.nv:
                // Removing needs an existing password; without one, R.string.nf is shown.
                if (myFile.getPassword() == null) {
                    e_2.o(this, R.string.nf).show();
                    return;
                }
                removePdfPassword();
                return;
            default:
                return;
        }
        // Reached only from editor cases, each of which set postcard; every other case has already
        // returned.
        postcard.navigation(this, requestCode);
    }

    private void removePdfPassword() {
        // The progress shown here is hidden in both onSuccess and onError.
        showProgress();
        FileRepository.getInstance().setPassword(myFile, null)
                .E(b.c())
                .a(new ResultObserver<FileItem>() {
                    @Override
                    public void onSuccess(FileItem data) {
                        super.onSuccess(data);
                        hideProgress();
                        // The event carries the item returned by the repository, not myFile.
                        ak.c_2.c().l(new MyFileChangedEvent(data));
                        e_2.d(getApplicationContext(), R.string.c6).show();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideProgress();
                        e_2.o(getApplicationContext(), R.string.p9).show();
                    }
                });
    }

    protected void loadMyFile() {
        // A missing extra gives id -1, which is passed to loadById unchanged.
        int myFileId = getIntent().getIntExtra("myFileId", -1);
        FileRepository.getInstance().loadById(myFileId)
                .E(b.c())
                .j(s())
                .L(new sd.e_2<FileItem>() {
                    @Override
                    public void accept(FileItem file) {
                        myFile = file;
                        // The name is HTML-escaped before being wrapped in <u>. A name like a&b
                        // becomes a&amp;b and shows as underlined text instead of being read as
                        // markup.
                        binding.toolbar.setTitle(Html.fromHtml("<u>" + TextUtils.htmlEncode(myFile.getName()) + "</u>"));
                        // The first load starts at offset 0.
                        loadPdf(0f, 0f);
                    }
                });
    }

    void setMenuItemEnabled(MenuItem item, boolean enabled) {
        item.setEnabled(enabled);
        // Enabled items drop any earlier filter and are tinted R.color.c4; disabled ones get
        // R.color.ey through SRC_ATOP. In both cases the title is rebuilt as a span of that colour
        // over its full length.
        if (enabled) {
            int color = ContextCompat.getColor(this, R.color.c4);
            Drawable icon = item.getIcon();
            icon.clearColorFilter();
            icon.setTint(color);
            item.setIcon(icon);
            SpannableString s = new SpannableString(item.getTitle());
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
            item.setTitle(s);
        } else {
            int color = ContextCompat.getColor(this, R.color.ey);
            item.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            SpannableString s = new SpannableString(item.getTitle());
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
            item.setTitle(s);
        }
    }

    private void loadAd() {
        showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    private void loadPdf(float xOffset, float yOffset) {
        try {
            // The password read from myFile is handed to the viewer on every load.
            binding.pdfView.fromFile(new File(myFile.getPath()))
                    .password(myFile.getPassword())
                    .defaultPage(-1)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            // Pages are zero-based here, so the first of 12 pages shows 1/12.
                            // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                            // The label stays hidden until the first page change.
                            binding.tvPage.setVisibility(View.VISIBLE);
                            binding.tvPage.setText(String.format(Locale.ENGLISH, "%d/%d", page + 1, pageCount));
                        }
                    })
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            // The vertical offset is applied only once loading completes; a reload
                            // with 0 starts at the top.
                            binding.pdfView.jumpToOffset(yOffset, false);
                        }
                    })
                    .enableAnnotationRendering(true)
                    .spacing(10). // in dp
                            load();
        } catch (Throwable t) {
            // Any failure while opening is logged with its message and closes the screen.
            MiscUtil.logEvent("error", "page", "viewpdf", "msg", t.getMessage());
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // After the pages editor, the document is reloaded from the top whatever the result
            // code.
            case 11111:
                loadPdf(0f, 0f);
                break;
            // These codes reload only on RESULT_OK, at the offsets the editor returns.
            case 22222:
            case 33333:
            case 44444:
            case 55555:
            case 66666:
            case 77777:
                onEditResult(resultCode, data);
                break;
        }
    }

    private void onEditResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK)
            return;

        // Missing offsets default to 0, the top of the document.
        float xOffset = data.getFloatExtra("xOffset", 0);
        float yOffset = data.getFloatExtra("yOffset", 0);
        loadPdf(xOffset, yOffset);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.al, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.pp:
                sharePdf();
                break;
            case R.id.p_:
                printPdf();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void sharePdf() {
        if (myFile == null)
            return;
        ShareUtil.shareFile(this, myFile.getPath());
    }

    private void printPdf() {
        if (myFile == null)
            return;
        // Only files without a password are printed; TextUtils.isEmpty covers both null and empty.
        // A protected file shows R.string.o3 instead.
        if (TextUtils.isEmpty(myFile.getPassword())) {
            AdManager.skipAdsFor(60000L);
            MiscUtil.logClickEvent("print_pdf");
            try {
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                // The job name is the app name followed by " Print PDF".
                String jobName = getString(R.string.app_name) + " Print PDF";
                PdfPrintAdapter printAdapter = new PdfPrintAdapter(this, myFile.getPath());
                printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
            } catch (Throwable t) {
                // Print failures only go to the log; the user sees nothing.
                t.printStackTrace();
            }
        } else {
            e_2.t(getApplicationContext(), getString(R.string.o3), 0, true).show();
        }
    }

    private void setPdfPassword() {
        // The typed text becomes the new password. Success posts the updated item and shows
        // R.string.q5, failure shows R.string.p9, and progress is hidden either way.
        DialogUtil.Companion.showNewPasswordDialog(ViewPdfActivity.this, getString(R.string.h7), getString(android.R.string.ok), getString(android.R.string.cancel), new DialogUtil.InputCallback() {
            @Override
            public void onNegative(l.c_2 dialog) {
            }

            @Override
            public void onPositive(l.c_2 dialog, String text) {
                showProgress();
                FileRepository.getInstance().setPassword(myFile, text)
                        .E(b.c())
                        .a(new ResultObserver<FileItem>() {
                            @Override
                            public void onSuccess(FileItem data) {
                                super.onSuccess(data);
                                hideProgress();
                                ak.c_2.c().l(new MyFileChangedEvent(data));
                                e_2.j(getApplicationContext(), R.string.q5).show();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                hideProgress();
                                e_2.o(getApplicationContext(), R.string.p9).show();
                            }
                        });
            }
        });
    }
}
