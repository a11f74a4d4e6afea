package app.home;

import com.nornezo.lorvetix.activity.SelectMyFilesActivity;
import function.ThrowingConsumer;

// its GMS OnSuccessListener (SuccessHandler) and chromium j.a_2 (ClosableResource) faces are dropped: their types are not in the tree
public final class ActivityCallback implements ThrowingConsumer {
    public final Object target;

    public ActivityCallback(Object obj) {
        this.target = obj;
    }

    @Override // ThrowingConsumer
    public void accept(Object obj) {
        SelectMyFilesActivity activity = (SelectMyFilesActivity) this.target;
        Boolean bool = (Boolean) obj;
        String str = SelectMyFilesActivity.TAG;
        if (!activity.isFinishing()) {
            activity.adapter.notifyDataSetChanged();
            activity.updateViews();
        }
    }
}
