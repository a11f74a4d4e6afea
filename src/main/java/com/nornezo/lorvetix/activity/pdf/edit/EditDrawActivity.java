/*
 * Hosts the freehand and shape drawing editor for one PDF page. initContent builds the layout,
 * reads the page index and rotation from the intent and queues a task on a single-thread executor;
 * the toolbar's action view then toggles drawing through setDrawMode. Turning drawing on pushes
 * the chosen shape, the picked color, the seek-bar size and the brush pen into the doodle layer,
 * then sets its select mode through setSelectMode, while turning it off stops drawing. The menu's
 * close item finishes only after the user confirms.
 */
package com.nornezo.lorvetix.activity.pdf.edit;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.b_2;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.FinishAwareActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleLayer;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lib.util.WindowUtils;

import app.util.text.StringDecoder;
import app.binding2.EditDrawBinding;
import app.data.entity.MyFile;
import adapter.ColorAdapter;
import ui.imagepick.SelectionHighlighter;
import doodle.ItemColor;
import doodle.DoodleMode;
import doodle.ShapeType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EditDrawActivity extends FinishAwareActivity {
    public MyFile toolbarController;
    /**
     * Starts null and is not assigned in initContent; setDrawMode and the menu click dereference
     * it, so it must be set before they run.
     */
    public PdfDoodleView doodleView=null;
    public final ExecutorService executor = Executors.newFixedThreadPool(1);
    public EditDrawBinding binding;
    public ColorAdapter colorPicker;
    public SelectionHighlighter sizeController;
    public int pageIndex;
    public float initialRotation;
    /**
     * Null until the options menu is created; setDrawMode skips the button styling while it is
     * null.
     */
    public MenuItem drawMenuItem=null;

    /**
     * Indexed by sizeController.selected in setDrawMode, so the selection must stay within these
     * seven entries, 0 to 6; reordering the array changes which shape each choice draws.
     */
    public static final ShapeType[] shapes = new ShapeType[] {
            ShapeType.HAND_WRITE,
            ShapeType.ARROW,
            ShapeType.LINE,
            ShapeType.HOLLOW_CIRCLE,
            ShapeType.FILL_CIRCLE,
            ShapeType.HOLLOW_RECT,
            ShapeType.FILL_RECT,

    };

    @Override
    public final void initContent(Bundle savedInstanceState) {
        binding = EditDrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MiscUtil.commonInitActivity(this,binding.toolbar);
        WindowUtils.setDefaultBackground(getWindow());

        Intent intent = getIntent();
        // -1 when the intent carries no page index.
        pageIndex = intent.getIntExtra(
                StringDecoder.apply(new byte[]{}, new byte[]{}), -1);
        intent.getFloatExtra(
                StringDecoder.apply(new byte[]{}, new byte[]{}), 0f);
        initialRotation = intent.getFloatExtra(
                StringDecoder.apply(new byte[]{}, new byte[]{}), 0f);
        runStartupTask();

        // Queued only after the binding and the intent values are set.
        executor.execute(new b_2(this, 6));
    }

    @Override
    public final boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.s, menu);
        // Kept so setDrawMode can restyle this item's action view.
        drawMenuItem=menu.findItem(R.id.rx);
        drawMenuItem.getActionView().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips the current state; false is passed, so turning drawing on
                        // this way also clears the selected item.
                        setDrawMode(!doodleView.isDrawMode(), false);
                    }
                }
        );
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.rt) {
            // OK finishes the activity; cancel has no callback and leaves the editor open.
            DialogUtils.showConfirmDialog(this, getString(R.string.a2o)
                    , getString(R.string.q1),
                    getString(android.R.string.ok), getString(android.R.string.cancel), () -> {
                        this.finish();
                    }, null);
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setDrawMode(boolean mode, boolean delayed) {
        // When the requested state is the current one nothing happens, so the styling and layer
        // setup below run only on a real toggle.
        if (mode == doodleView.isDrawMode()) {
            return;
        }
        if (drawMenuItem != null) {
            TextView actionView = drawMenuItem.getActionView().findViewById(R.id.ajb);
            // The button tint, text color, label and canvas background all switch together,
            // keeping the two states visibly distinct.
            if (mode) {
                actionView.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.dm)));
                actionView.setForegroundTintList(ColorStateList.valueOf(getColor(R.color.dm)));
                actionView.setTextColor(getColor(R.color.dm));
                actionView.setText(R.string.gr);
                binding.canvasContainer.setBackgroundColor(getColor(android.R.color.white));
            }
            else{
                actionView.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.hv)));
                actionView.setForegroundTintList(ColorStateList.valueOf(getColor(R.color.hv)));
                actionView.setTextColor(getColor(R.color.hv));
                actionView.setText(R.string.xn);
                binding.canvasContainer.setBackgroundColor(getColor(R.color.hr));
            }
        }
        if (!mode) {
            // The layer settings are not reset here; they are pushed again the next time drawing
            // is turned on.
            doodleView.stopDrawing();
            doodleView.setDoodleMode(false);
        } else {
            doodleView.startDrawing();
            doodleView.setDoodleMode(true);

            // The layer is set up from the current controls each time drawing starts; for example,
            // selection 2 picks LINE from shapes.
            PdfDoodleLayer layer=doodleView.getDoodleView();
            layer.setShape(shapes[sizeController.selected]);
            layer.setColor(new ItemColor(colorPicker.getSelectedColor()));
            layer.setSize(binding.seekBar.getProgress());
            layer.setPen(DoodleMode.BRUSH);
            // Called last, after the shape, color, size and pen are already in place.
            setSelectMode(delayed);
        }
    }

    public final void setSelectMode(boolean delayed) {
        PdfDoodleLayer layer=doodleView.getDoodleView();
        // true keeps the current selection and tints the color icon dm; false tints it h6 and
        // clears the selected item.
        if (delayed) {
            binding.colorIcon.setColorFilter(getColor(R.color.dm));
        } else {
            binding.colorIcon.setColorFilter(getColor(R.color.h6));
            doodleView.setSelectedDoodleItem(null);
        }
        // The flag is forwarded as the layer's select mode, and refresh() then redraws the layer
        // with it.
        layer.setSelectMode(delayed);
        layer.refresh();
    }


}
