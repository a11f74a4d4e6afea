package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The views of layout b7 (ManageDocActivity) that the screen uses. */
public final class ActivityManageDocBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavigation;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ActivityManageDocBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
