package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** View binding of layout/activity_wifi_transfer.xml. */
public final class ActivityWifiTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView portView;

  @NonNull
  public final TextView wifiModeView;

  @NonNull
  public final Button btnStart;

  private ActivityWifiTransferBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.wifi_toolbar);
    this.tvStatus = rootView.findViewById(R.id.wifi_status);
    this.tvAddress = rootView.findViewById(R.id.wifi_address);
    this.portView = rootView.findViewById(R.id.wifi_port);
    this.wifiModeView = rootView.findViewById(R.id.wifi_mode);
    this.btnStart = rootView.findViewById(R.id.wifi_start);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityWifiTransferBinding((LinearLayout) inflater.inflate(R.layout.activity_wifi_transfer, null, false));
  }
}
