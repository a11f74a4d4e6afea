package app.home;

import com.google.android.gms.tasks.OnSuccessListener;
import com.nornezo.lorvetix.activity.SelectMyFilesActivity;
import function.ThrowingConsumer;
import org.chromium.net.impl.j;
import resource.ClosableResource;

import java.io.IOException;

public final class ActivityCallback implements OnSuccessListener, ThrowingConsumer, j.a_2 {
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

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        ((SuccessHandler) this.target).invoke(obj);
    }

    @Override
    public void run() throws IOException {
        ((ClosableResource) this.target).close();
    }
}
