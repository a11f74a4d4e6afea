package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/f0.xml, the cloud files tab: its list screen and its sign-in and sync panel. */
public final class FileListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MainScreenBinding mainScreen;

  @NonNull
  public final SettingsBinding settings;

  public FileListBinding(@NonNull FrameLayout rootView, @NonNull MainScreenBinding mainScreen,
      @NonNull SettingsBinding settings) {
    this.rootView = rootView;
    this.mainScreen = mainScreen;
    this.settings = settings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
