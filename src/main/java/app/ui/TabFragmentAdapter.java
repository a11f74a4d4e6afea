/*
 * ViewPager2 adapter with four fixed tabs. Positions 0 to 3 create MainFragment, MyFileFragment,
 * MainTabsFragment and SettingsFragment, and any other position falls back to MainFragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.scan.ui.MainFragment;
import app.scan.ui.MainTabsFragment;
import app.scan.ui.MyFileFragment;
import app.scan.ui.SettingsFragment;

public final class TabFragmentAdapter extends FragmentStateAdapter {


    public TabFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position){
            case 0: return new MainFragment();
            case 1: return new MyFileFragment();
            case 2: return new MainTabsFragment();
            case 3: return new SettingsFragment();
            default: return new MainFragment();
        }
    }

    @Override
    public int getItemCount() {
        // This count must agree with the switch cases and with the bound in containsItem.
        return 4;
    }

    @Override
    public boolean containsItem(long itemId) {
        // With FragmentStateAdapter's default getItemId, which returns the position, ids 0 to 3
        // are exactly the live pages. The adapter uses this check to decide which saved fragments
        // to keep.
        return itemId >= 0 && itemId < 4;
    }
}
