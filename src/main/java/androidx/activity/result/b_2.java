package androidx.activity.result;

/** The one-photo camera's label strip holds its screen here (PhotoTitleAdapter.launcher/activityLauncher; R8 placed it in this package). */
public final class b_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
