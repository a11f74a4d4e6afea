/*
 * Dialog click handler that takes no action, leaving the dialog, the clicked button index and all
 * other state untouched.
 */
package app.home;

import android.content.DialogInterface;

import com.nornezo.lorvetix.activity.MainActivity;

import kotlin.Unit;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Unit unit = Unit.INSTANCE;
    }
}
