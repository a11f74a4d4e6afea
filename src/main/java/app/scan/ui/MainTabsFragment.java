/*
 * Builds the main screen from a toolbar, a tab strip and a pager of three pages: HomeFragment,
 * PdfMenuFragment and ToolsFragment. onCreateView binds the views and onViewCreated creates the
 * pager adapter and links the tab strip to it. onActivityResult forwards each result only to the
 * page currently shown. Every onResume calls MiscUtil.logShowEvent and stores true under a KV key.
 */
package app.scan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.KV;
import com.nornezo.lib.util.MiscUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wanglu.photoviewerlibrary.ViewPagerFixed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

import app.binding2.MainLayoutBinding;
import app.pager2.PagerItem;
import app.pager2.PagerItemAdapter;
import app.pager2.PagerItems;
import app.util.text.StringDecoder;

public final class MainTabsFragment extends Fragment {

    public MainLayoutBinding binding;
    /**
     * Created in onViewCreated and null before that, which is why onActivityResult checks it.
     */
    public PagerItemAdapter pagerAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 委派回傳給目前頁面的 Fragment
        int currentPosition = this.binding.viewPager.getCurrentItem();
        PagerItemAdapter adapter = pagerAdapter;
        // The position is checked against adapter.items so getFragment is only asked for a real
        // tab: with three tabs, positions 0 to 2 pass and any other value is dropped.
        if (adapter != null && currentPosition >= 0 && currentPosition < adapter.items.size()) {
            Fragment fragment = pagerAdapter.getFragment(currentPosition);
            // A null page, or one not currently added, is skipped, so the result is dropped rather
            // than delivered to a fragment without a host.
            if (fragment != null && fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f4, container, false);
        int id = R.id.adh;
        SmartTabLayout tabStrip = (SmartTabLayout) ViewBindings.findChildViewById(view, R.id.adh);
        if (tabStrip != null) {
            id = R.id.afb;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                id = R.id.afc;
                AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
                if (appBar != null) {
                    id = R.id.ao1;
                    ViewPagerFixed viewPager = (ViewPagerFixed) ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new MainLayoutBinding(
                                root,
                                tabStrip,
                                toolbar,
                                viewPager);
                        return root;
                    }
                }
            }
        }
        // Thrown when any of the four children is missing; the message ends with that child's
        // resource name.
        throw new NullPointerException(StringDecoder.xorDecode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the KV flag is written again each time this screen returns to
        // the foreground.
        MiscUtil.logShowEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        KV.putBoolean(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu is emptied first so the toolbar starts with no items.
        binding.toolbar.getMenu().clear();

        // The reflective call runs only when the menu's class is exactly MenuBuilder, because a
        // subclass fails the == check. The method is looked up by a decoded name with one boolean
        // parameter and invoked with true. Any failure is printed and ignored, so the tabs are
        // still built.
        if (binding.toolbar.getMenu() != null && binding.toolbar.getMenu().getClass() == MenuBuilder.class) {
            try {
                Method m = binding.toolbar.getMenu().getClass().getDeclaredMethod(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new Class[]{Boolean.TYPE});
                m.setAccessible(true);
                m.invoke(binding.toolbar.getMenu(), new Object[]{Boolean.TRUE});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Tab index follows add order (0 home, 1 PDF menu, 2 tools), so setCurrentItem(0) below
        // opens the home tab.
        PagerItems pagerItems = new PagerItems(getActivity());
        pagerItems.add(PagerItem.create(HomeFragment.class, pagerItems.context.getString(R.string.a51)));
        pagerItems.add(PagerItem.create(PdfMenuFragment.class, pagerItems.context.getString(R.string.oc)));
        pagerItems.add(PagerItem.create(ToolsFragment.class, getString(R.string.nx)));
        // The page fragments are managed by the activity's fragment manager, not by this
        // fragment's child manager.
        pagerAdapter = new PagerItemAdapter(getActivity().getSupportFragmentManager(),
                pagerItems);
        // The adapter is set before setViewPager, because the tab strip builds its tabs from the
        // pager's adapter.
        binding.viewPager.setAdapter(pagerAdapter);   // 設定給 ViewPager
        binding.tabLayout.setViewPager(binding.viewPager);    // 把 ViewPager 設定給 TabLayout
        binding.viewPager.setCurrentItem(0);
    }
}
