// Stand-in for AndroidPdfViewer's PDFView (not served; it renders with native pdfium): opens the file through the
// PdfiumCore stand-in (PDFBox) off the main thread, draws the pages one below the other at the view's width and
// scrolls them by dragging; reports load, error and page changes to the listeners.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Bitmap> pages = new ArrayList<>();
    private float xOffset;
    private float yOffset;
    private float lastY;
    private int currentPage;
    private OnPageChangeListener pageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pages.size();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public float getCurrentXOffset() {
        return xOffset;
    }

    public float getCurrentYOffset() {
        return yOffset;
    }

    public void jumpTo(int page) {
        jumpTo(page, false);
    }

    public void jumpTo(int page, boolean withAnimation) {
        float top = 0;
        for (int i = 0; i < page && i < pages.size(); i++) {
            top += pages.get(i).getHeight();
        }
        jumpToOffset(-top, withAnimation);
    }

    public void jumpToOffset(float offset, boolean withAnimation) {
        float total = 0;
        for (Bitmap page : pages) {
            total += page.getHeight();
        }
        yOffset = Math.max(Math.min(offset, 0), -Math.max(total - getHeight(), 0));
        int page = 0;
        for (float top = 0; page < pages.size() - 1 && top + pages.get(page).getHeight() <= -yOffset; page++) {
            top += pages.get(page).getHeight();
        }
        if (page != currentPage) {
            currentPage = page;
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(page, pages.size());
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            jumpToOffset(yOffset + event.getY() - lastY, false);
        }
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = yOffset;
        for (Bitmap page : pages) {
            if (top + page.getHeight() > 0 && top < getHeight()) {
                canvas.drawBitmap(page, 0, top, null);
            }
            top += page.getHeight();
        }
    }

    public class Configurator {
        private final File file;
        private String password;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;
        private OnPageChangeListener onPageChange;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onError = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChange = listener;
            return this;
        }

        public void load() {
            pageChangeListener = onPageChange;
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            new Thread(() -> {
                List<Bitmap> rendered = new ArrayList<>();
                Throwable failure = null;
                PdfiumCore core = new PdfiumCore(getContext());
                try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
                    PdfDocument doc = core.newDocument(fd, password);
                    for (int i = 0; i < core.getPageCount(doc); i++) {
                        int height = Math.round((float) width * core.getPageHeightPoint(doc, i) / core.getPageWidthPoint(doc, i));
                        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(0xFFFFFFFF);
                        core.renderPageBitmap(doc, bitmap, i, 0, 0, width, height);
                        rendered.add(bitmap);
                    }
                    core.closeDocument(doc);
                } catch (Throwable t) {
                    failure = t;
                }
                Throwable error = failure;
                handler.post(() -> {
                    if (error != null) {
                        if (onError != null) {
                            onError.onError(error);
                        }
                        return;
                    }
                    pages.clear();
                    pages.addAll(rendered);
                    currentPage = -1;
                    jumpTo(Math.max(defaultPage, 0));
                    if (onLoad != null) {
                        onLoad.loadComplete(pages.size());
                    }
                });
            }).start();
        }
    }
}
