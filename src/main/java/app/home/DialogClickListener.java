package app.home;

import android.content.DialogInterface;

import com.nornezo.lorvetix.activity.MainActivity;

import kotlin.Unit;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MainActivity.state;
        Unit unit = Unit.INSTANCE;
    }
}
