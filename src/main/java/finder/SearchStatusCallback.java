package finder;

import com.nornezo.lorvetix.activity.search.SearchInternalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The in-app search has gone through everything: the screen shows what it found. */
public final class SearchStatusCallback implements Function0<Unit> {
    public final SearchInternalActivity activity;

    public SearchStatusCallback(SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        if (!activity.isFinishing()) {
            activity.runOnUiThread(activity::finishSearch);
        }
        return Unit.INSTANCE;
    }
}
