package app.scan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/e3.xml, the action sheet of a file of my files (built by MyFileFragment). */
public final class FileActionSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView typeIcon, lockIcon, thumbnail, topIcon;
    public final LinearLayout compressRow, detailsRow, moveRow, convertRow, lockRow, emailRow, mergeRow, exportRow, copyRow,
            renameRow, printRow, saveRow, deleteRow, shareRow, topRow, pdfPasswordRow, pdfSignRow, splitRow;
    public final TextView childCountText, dateText, lockText, cancelText, titleText, topText;
    public final View divider;

    public FileActionSheetBinding(ConstraintLayout rootView, ImageView typeIcon, ImageView lockIcon, ImageView thumbnail,
            ImageView topIcon, LinearLayout compressRow, LinearLayout detailsRow, LinearLayout moveRow,
            LinearLayout convertRow, LinearLayout lockRow, LinearLayout emailRow, LinearLayout mergeRow,
            LinearLayout exportRow, LinearLayout copyRow, LinearLayout renameRow, LinearLayout printRow,
            LinearLayout saveRow, LinearLayout deleteRow, LinearLayout shareRow, LinearLayout topRow,
            LinearLayout pdfPasswordRow, LinearLayout pdfSignRow, LinearLayout splitRow, TextView childCountText,
            TextView dateText, TextView lockText, TextView cancelText, TextView titleText, TextView topText, View divider) {
        this.rootView = rootView;
        this.typeIcon = typeIcon;
        this.lockIcon = lockIcon;
        this.thumbnail = thumbnail;
        this.topIcon = topIcon;
        this.compressRow = compressRow;
        this.detailsRow = detailsRow;
        this.moveRow = moveRow;
        this.convertRow = convertRow;
        this.lockRow = lockRow;
        this.emailRow = emailRow;
        this.mergeRow = mergeRow;
        this.exportRow = exportRow;
        this.copyRow = copyRow;
        this.renameRow = renameRow;
        this.printRow = printRow;
        this.saveRow = saveRow;
        this.deleteRow = deleteRow;
        this.shareRow = shareRow;
        this.topRow = topRow;
        this.pdfPasswordRow = pdfPasswordRow;
        this.pdfSignRow = pdfSignRow;
        this.splitRow = splitRow;
        this.childCountText = childCountText;
        this.dateText = dateText;
        this.lockText = lockText;
        this.cancelText = cancelText;
        this.titleText = titleText;
        this.topText = topText;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
