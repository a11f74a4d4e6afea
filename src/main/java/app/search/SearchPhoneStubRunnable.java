/*
 * A Runnable whose run only reads SearchPhoneActivity.TAG into a local and has no other effect.
 */
package app.search;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

public final class SearchPhoneStubRunnable implements Runnable {
    @Override
    public final void run() {
        String str = SearchPhoneActivity.TAG;
    }
}
