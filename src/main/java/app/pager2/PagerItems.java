/*
 * List of pager items that also carries the Context PagerItemAdapter uses to instantiate
 * fragments.
 */
package app.pager2;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class PagerItems extends ArrayList<PagerItem> {
    public final Context context;

    public PagerItems(@NonNull Context context) {
        this.context = context;
    }
}
