/*
 * Builds a translucent dialog on the given activity and fills it with an ImageSelectorView that is
 * set up by hand. The dialog is shown before its content is set. The selector is then created,
 * wired to its listeners, given a four-column grid and added to a container inside the dialog
 * layout. The caller's callback reaches the selector only through DismissingPickerCallback, so
 * each callback call closes the dialog first.
 */
package ui.imagepick;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import cn.hzw.doodle.imagepicker.ImageSelectorView;

import com.nornezo.lorvetix.R;

import java.util.ArrayList;

public final class ImagePickerDialog {

    // Shows a translucent dialog hosting an image selector; the dialog is
    // dismissed when the selection is confirmed or cancelled.
    public static void showImagePicker(Activity activity, ImageSelectorView.b_2 callback) {
        Dialog dialog;
        // Uses the fullscreen translucent theme only when the activity's own window has
        // FLAG_FULLSCREEN set, so the dialog matches the activity.
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            int theme = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
            dialog = new Dialog(activity, theme);
        } else {
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        }

        Window window = dialog.getWindow();
        // ADJUST_RESIZE lets the dialog window shrink when the soft keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();

        ViewGroup root = (ViewGroup) View.inflate(activity, R.layout.ee, null);
        root.setOnClickListener(new DismissDialogListener(dialog));
        dialog.setContentView(root);

        // dialog.findViewById can find the container only after setContentView, which is why the
        // steps run in this order.
        ViewGroup container = dialog.findViewById(R.ViewIds.m7);

        DismissingPickerCallback dismissing = new DismissingPickerCallback(dialog, callback);
        ImageSelectorView picker = new ImageSelectorView(activity);
        picker.b = -1;
        picker.f = false;
        picker.g = false;
        View content = LayoutInflater.from(picker.getContext()).inflate(R.layout.ei, null);
        // The two -1 values are MATCH_PARENT, so the inflated content fills the selector in both
        // width and height.
        picker.addView(content, -1, -1);
        picker.i = dismissing;
        picker.a = picker.findViewById(R.ViewIds.m8);
        picker.h = picker.findViewById(R.ViewIds.f9);
        picker.h.setOnClickListener(picker);
        picker.findViewById(R.ViewIds.f5).setOnClickListener(picker);
        picker.c = new ArrayList<>();
        picker.d = new cn.hzw.doodle.imagepicker.a_2(picker);
        picker.a.setOnScrollListener(new cn.hzw.doodle.imagepicker.b_2(picker));
        picker.a.setOnItemClickListener(picker.new c_2());
        picker.a();
        picker.setColumnCount(4);

        container.addView(picker);
    }
}
