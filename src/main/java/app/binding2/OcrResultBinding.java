package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the OCR result panel (layout/ew.xml): one block a result kind; the glue reads two under second names. */
public final class OcrResultBinding implements ViewBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final GoogleResultBlockBinding googleBlock;
  @NonNull public final KeyValueBlockBinding keyValueBlock;
  @NonNull public final ButtonLayoutBinding notScannedBlock;
  @NonNull public final TableBlockBinding tableBlock;
  @NonNull public final TextBlockBinding textBlock;
  @NonNull public final RelativeLayoutBinding unknownBlock;
  // second names of the same blocks
  @NonNull public final GoogleResultBlockBinding contentBinding, bottomBar;
  @NonNull public final TextBlockBinding textLayout, textPanel, editBar;
  @NonNull public final KeyValueBlockBinding resultPanel, topBar;
  @NonNull public final TableBlockBinding toolPanel;
  @NonNull public final ButtonLayoutBinding titleBar;

  public OcrResultBinding(@NonNull FrameLayout root, @NonNull GoogleResultBlockBinding googleBlock,
      @NonNull KeyValueBlockBinding keyValueBlock, @NonNull ButtonLayoutBinding notScannedBlock,
      @NonNull TableBlockBinding tableBlock, @NonNull TextBlockBinding textBlock,
      @NonNull RelativeLayoutBinding unknownBlock) {
    this.root = root;
    this.googleBlock = contentBinding = bottomBar = googleBlock;
    this.keyValueBlock = resultPanel = topBar = keyValueBlock;
    this.notScannedBlock = titleBar = notScannedBlock;
    this.tableBlock = toolPanel = tableBlock;
    this.textBlock = textLayout = textPanel = editBar = textBlock;
    this.unknownBlock = unknownBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
