package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.nornezo.lib.widget.GoogleScanResultView;
import com.nornezo.lib.widget.ScanView;
import com.nornezo.lorvetix.R;
import com.otaliastudios.cameraview.CameraView;

/** View binding of the OCR take-text screen (layout/ocr_take_text.xml); the glue reads its panels and views under second names. */
public final class OcrBinding implements ViewBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final ImageView imageButton, cameraIcon;
  @NonNull public final View bottomView;
  @NonNull public final CameraPanel cameraPanel;
  @NonNull public final ScanPanel scanPanel;
  @NonNull public final ResultPanel resultPanel;
  @NonNull public final MenuPanel menuLayout;
  // second names of the same views
  @NonNull public final ImageView flashIcon;
  @NonNull public final CameraPanel cameraLayout, bottomPanel;
  @NonNull public final ScanPanel scanLayout;
  @NonNull public final ResultPanel resultLayout;

  private OcrBinding(@NonNull View view) {
    root = (FrameLayout) view;
    imageButton = view.findViewById(R.id.ocr_back);
    cameraIcon = flashIcon = view.findViewById(R.id.ocr_flash);
    bottomView = view.findViewById(R.id.ocr_bottom);
    cameraPanel = cameraLayout = bottomPanel = new CameraPanel(view.findViewById(R.id.ocr_camera_panel));
    scanPanel = scanLayout = new ScanPanel(view.findViewById(R.id.ocr_scan_panel));
    resultPanel = resultLayout = new ResultPanel(view.findViewById(R.id.ocr_result_panel));
    menuLayout = new MenuPanel(view.findViewById(R.id.ocr_menu));
  }

  @NonNull
  public static OcrBinding inflate(@NonNull LayoutInflater inflater) {
    return new OcrBinding(inflater.inflate(R.layout.ocr_take_text, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** The camera with its zoom slider, gallery and capture buttons. */
  public static final class CameraPanel {
    @NonNull public final FrameLayout rootLayout, root;
    @NonNull public final CameraView cameraView;
    @NonNull public final RangeSeekBar seekBar, zoomBar, hintView;
    @NonNull public final ImageView galleryButton, captureButton;

    CameraPanel(@NonNull FrameLayout view) {
      rootLayout = root = view;
      cameraView = view.findViewById(R.id.ocr_camera);
      seekBar = zoomBar = hintView = view.findViewById(R.id.ocr_zoom);
      galleryButton = view.findViewById(R.id.ocr_gallery);
      captureButton = view.findViewById(R.id.ocr_capture);
    }
  }

  /** The photo being read, its text boxes and the scan animation. */
  public static final class ScanPanel {
    @NonNull public final FrameLayout rootLayout, root;
    @NonNull public final ImageView imageView;
    @NonNull public final GoogleScanResultView resultView;
    @NonNull public final View maskView;
    @NonNull public final ScanView scanView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView statusText, hintView;

    ScanPanel(@NonNull FrameLayout view) {
      rootLayout = root = view;
      imageView = view.findViewById(R.id.ocr_scan_image);
      resultView = view.findViewById(R.id.ocr_scan_result);
      maskView = view.findViewById(R.id.ocr_scan_mask);
      scanView = view.findViewById(R.id.ocr_scan_line);
      progressBar = view.findViewById(R.id.ocr_scan_progress);
      statusText = view.findViewById(R.id.ocr_scan_status);
      hintView = view.findViewById(R.id.ocr_scan_hint);
    }
  }

  /** The texts read (one row a block), or the empty state, and the three actions under them. */
  public static final class ResultPanel {
    @NonNull public final LinearLayout rootLayout, root, contentLayout, emptyLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView firstActionText, secondActionText, thirdActionText;

    ResultPanel(@NonNull LinearLayout view) {
      rootLayout = root = view;
      contentLayout = view.findViewById(R.id.ocr_result_content);
      emptyLayout = view.findViewById(R.id.ocr_result_empty);
      recyclerView = view.findViewById(R.id.ocr_results);
      firstActionText = view.findViewById(R.id.ocr_action_first);
      secondActionText = view.findViewById(R.id.ocr_action_second);
      thirdActionText = view.findViewById(R.id.ocr_action_third);
    }
  }

  /** The top bar's menu row. */
  public static final class MenuPanel {
    @NonNull public final LinearLayout root;

    MenuPanel(@NonNull LinearLayout view) {
      root = view;
    }
  }
}
