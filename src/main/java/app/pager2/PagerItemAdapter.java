/*
 * Feeds a PagerItems list to a FragmentPagerAdapter: getItem builds each page's Fragment from the
 * item's class name and arguments, while instantiateItem and destroyItem keep a position-keyed
 * table of weak references so getFragment can return the live page.
 */
package app.pager2;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;

public final class PagerItemAdapter extends FragmentPagerAdapter {
    public final PagerItems items;

    /**
     * Weak references let a fragment be collected even while an entry for its position remains.
     */
    public final SparseArrayCompat<WeakReference<Fragment>> fragments;

    public PagerItemAdapter(
            @NonNull FragmentManager manager,
            @NonNull PagerItems items) {
        super(manager);
        this.items = items;
        fragments = new SparseArrayCompat<>(items.size());
    }

    @Nullable
    public Fragment getFragment(@IntRange(from = 0) int offset) {
        WeakReference<Fragment> reference = fragments.get(offset);
        return reference != null
            ? reference.get()
            : null;
    }

    @Override
    public void destroyItem(
            @NonNull ViewGroup container,
            int position,
            @NonNull Object object) {
        // The entry is dropped before the superclass detaches the fragment.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        PagerItems items = this.items;
        PagerItem item = items.get(position);
        Context context = items.context;
        Bundle bundle = item.args;
        // The position key goes into the item's own args Bundle, so it stays there for later calls
        // as well.
        bundle.putInt("FragmentPagerItem:Position", position);
        return Fragment.instantiate(context, item.tag, bundle);
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }

    @Override
    @NonNull
    public Object instantiateItem(
            @NonNull ViewGroup container,
            int position) {
        // The superclass may return a fragment the FragmentManager already holds instead of
        // calling getItem; either way it is recorded for this position.
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            WeakReference<Fragment> reference = new WeakReference<>((Fragment) object);
            fragments.put(position, reference);
        }
        return object;
    }
}
