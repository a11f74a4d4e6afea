/*
 * Acts as a Function1 selected by mode. Mode 0 passes the captured String and the connection to
 * WorkTagDao_Impl.c. Any other mode treats the captured object as an IntroductionActivity, sets
 * its result and closes it.
 */
package androidx.work.impl.model;

import android.app.Activity;

import androidx.sqlite.SQLiteConnection;

import com.nornezo.lorvetix.activity.IntroductionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class s1_2 implements Function1 {
    // Picks which of the bundled calls invoke() makes.
    public final int mode;
    public final Object object;

    public s1_2(Object object, int mode) {
        this.mode = mode;
        this.object = object;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return WorkTagDao_Impl.c((String) this.object, (SQLiteConnection) obj);
            default:
                Activity introductionActivity = (IntroductionActivity) this.object;
                ((Boolean) obj).booleanValue();
                // -1 equals Activity.RESULT_OK, so whatever started this activity gets a success
                // result whether the Boolean was true or false.
                introductionActivity.setResult(-1);
                introductionActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
