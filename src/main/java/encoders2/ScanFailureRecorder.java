package encoders2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zztr;
import com.google.android.gms.tasks.OnFailureListener;

// Stores the given value in the target when the task fails.
public final class ScanFailureRecorder implements OnFailureListener {
  /**
   * The value is fixed at construction, so every failure stores the same number.
   */
  public final zztr target;
  public final long value;

  public ScanFailureRecorder(zztr target, long value) {
    this.target = target;
    this.value = value;
  }

  @Override
  public final void onFailure(Exception exception) {
    // The exception is not inspected; any failure leads to the same store.
    long v = this.value;
    target.b.set(v);
  }
}
