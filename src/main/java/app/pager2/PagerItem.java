/*
 * Describes one pager page: the Fragment class name in tag, its argument Bundle, and an optional
 * title the adapter shows.
 */
package app.pager2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class PagerItem {

    @Nullable
    public final CharSequence title;

    @NonNull
    public final String tag;

    @NonNull
    public final Bundle args;

    public PagerItem(
            @NonNull Bundle args,
            @NonNull String tag,
            @Nullable CharSequence title) {
        this.title = title;
        this.tag = tag;
        this.args = args;
    }

    /**
     * Uses the class name as tag so the adapter can instantiate the fragment later, with a fresh
     * empty Bundle for its arguments.
     */
    @NonNull
    public static PagerItem create(
            @NonNull Class<? extends Fragment> type,
            @Nullable String title) {
        return new PagerItem(
                new Bundle(),
                type.getName(),
                title
        );
    }
}
