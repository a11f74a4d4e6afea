/*
 * Hosts the add-text editor for one PDF page: initContent builds the layout, reads the page index
 * and rotation from the launching intent, and hands a task to a single-thread executor. Text comes
 * back through onActivityResult under request code 1111, where it either rewrites the selected
 * text item or places a new one on the doodle layer. After either path the seek bar and color
 * picker move to the size and color just applied. The back key finishes at once, while the menu's
 * close item asks for confirmation first.
 */
package com.nornezo.lorvetix.activity.pdf.edit;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.s_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.FinishAwareActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lib.util.WindowUtils;

import app.util.text.StringDecoder;
import app.binding2.EditAddTextBinding;
import app.scanner.TipPresenter;
import adapter.ColorAdapter;
import app.data.entity.MyFile;
import app.ui.FontManager;
import app.font.FontEntry;
import doodle.ItemColor;
import doodle.TextItem;
import items.DrawItem;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EditAddTextActivity extends FinishAwareActivity{
    public MyFile toolbarController;
    /**
     * Starts null and is not assigned in initContent; onActivityResult dereferences it, so it must
     * be set before a result arrives.
     */
    public PdfDoodleView doodleView=null;
    /**
     * One worker thread, so tasks handed to it run one after another in the order they are
     * submitted.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(1);
    public EditAddTextBinding binding;
    public ColorAdapter colorPicker;
    public TipPresenter fontPresenter;
    public int pageIndex;
    public static final int requestCode = 0;
    public float initialRotation;

    @Override
    public final void initContent(Bundle savedInstanceState) {
        binding = EditAddTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MiscUtil.commonInitActivity(this,binding.toolbar);
        WindowUtils.setDefaultBackground(getWindow());

        fontPresenter=new TipPresenter(binding.layout);

        Intent intent = getIntent();
        // Page index from the intent, or -1 when the intent carries none.
        pageIndex = intent.getIntExtra(
                StringDecoder.apply(new byte[]{}, new byte[]{}), -1);
        intent.getFloatExtra(
                StringDecoder.apply(new byte[]{}, new byte[]{}), 0f);
        // Rotation is read under its own key and is 0 when absent.
        initialRotation = intent.getFloatExtra(
                StringDecoder.apply(new byte[]{}, new byte[]{}), 0f);
        runStartupTask();

        // Queued only after the binding, the tip presenter and the intent values are set.
        executor.execute(new s_2(this, 4));
    }

    @Override
    public final void onBackPressed() {
        // Back finishes immediately, without the confirmation dialog that the menu's close item
        // shows.
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.r, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.rt) {
            // OK finishes the activity; cancel passes a null callback, so the dialog just closes
            // and the editor stays open.
            DialogUtils.showConfirmDialog(this, getString(R.string.a2o)
                    , getString(R.string.q1),
                    getString(android.R.string.ok), getString(android.R.string.cancel), () -> {
                        this.finish();
                    }, null);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1111 that came back with RESULT_OK are handled; any other
        // result is ignored.
        if (requestCode == 1111 && resultCode == RESULT_OK){
            String text = data.getStringExtra(StringDecoder.apply(new byte[]{}, new byte[]{}));
            int color = data.getIntExtra(StringDecoder.apply(new byte[]{}, new byte[]{}), 0);
            // Defaults when an extra is missing: color 0, size 28, style Typeface.NORMAL and no
            // underline.
            int fontSize = data.getIntExtra(StringDecoder.apply(new byte[]{}, new byte[]{}), 28);
            String fontName = data.getStringExtra(StringDecoder.apply(new byte[]{}, new byte[]{}));
            int style = data.getIntExtra(StringDecoder.apply(new byte[]{}, new byte[]{}), Typeface.NORMAL);
            boolean underline = data.getBooleanExtra(StringDecoder.apply(new byte[]{}, new byte[]{}), false);
            Typeface font;
            // With a font name, the named entry's typeface gets the style; without one,
            // Typeface.create with a null family applies the style to the default typeface.
            if (fontName != null){
                FontEntry fontEntry = FontManager.findEntry(fontName);
                font = Typeface.create(fontEntry.typeface,style);
            }
            else{
                font = Typeface.create((Typeface) null, style);
            }
            // Null or empty text leaves the page unchanged, and the seek bar and color picker are
            // not touched either.
            if (!TextUtils.isEmpty(text)) {
                DrawItem item=doodleView.getSelectedDoodleItem();
                // A selected text item is edited in place, and update() runs after all the setters
                // so the new text, color, size and font take effect together.
                if(item!=null&&item instanceof TextItem){
                    ((TextItem)item).setText(text);
                    ((TextItem) item).setColor(new ItemColor(color));
                    ((TextItem) item).setSize(fontSize);
                    ((TextItem) item).setFont(fontName,style,font,underline);
                    ((TextItem) item).update();
                    doodleView.setDoodleMode(true);
                }
                else {
                    // Position for a new item; -1 when absent, which the negative checks below
                    // turn into the page centre.
                    float x = data.getFloatExtra(
                            StringDecoder.apply(new byte[]{}, new byte[]{}), -1);
                    float y = data.getFloatExtra(
                            StringDecoder.apply(new byte[]{}, new byte[]{}), -1);
                    PdfDoodleView pdfView = doodleView;
                    float size = fontSize;
                    // The page size is read and the item is added while the view's lock is held,
                    // so code that locks the same view does not see these steps interleaved.
                    synchronized (pdfView) {
                        // a negative position places the text in the middle of the page
                        float left = x < 0.0F ? pdfView.pageView.getWidth() / 2 : x;
                        float top = y < 0.0F ? pdfView.pageView.getHeight() / 2 : y;
                        TextItem textItem = new TextItem(pdfView.doodleLayer, text, size,
                                new ItemColor(color), left, top, fontName, style, font, underline);
                        pdfView.doodleLayer.addItem(textItem);
                    }
                    doodleView.setDoodleMode(true);
                }
                // The controls are synced to the applied values, so the next edit starts from the
                // size and color just used.
                binding.seekBar.setProgress(fontSize);
                colorPicker.selectColor(color);
            }
        }
    }

}
