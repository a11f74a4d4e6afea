/*
 * Holds a SelectionHolder and a PhotoPickerCallback together in two final fields, both set once by
 * the constructor.
 */
package photopick;

import com.nornezo.lorvetix.photoselector.PhotoPickerCallback;

public final class ListenerPair {
  public final PhotoPickerCallback callback;
  
  public final SelectionHolder holder;
  
  public ListenerPair(SelectionHolder paramSelectionHolder, PhotoPickerCallback paramPhotoPickerCallback) {
    this.holder = paramSelectionHolder;
    this.callback = paramPhotoPickerCallback;
  }
}
