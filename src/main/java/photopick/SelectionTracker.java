/*
 * Tracks a drag selection for the grid picker in two lists of adapter positions: those dragged
 * into the selection and those dragged out of it. selectRange moves positions between the lists.
 * refreshSelection then applies both lists to the activity's selectionStore, toggling each photo
 * whose state differs from its target. onSelectionStart clears both lists and seeds the selected
 * list with the anchor, while onSelectionEnd only stops accepting ranges and leaves the lists in
 * place.
 */
package photopick;

import com.appsflyer.internal.f0_2;
import com.nornezo.lorvetix.photoselector.GridPhotoPickerActivity;

import model.PhotoItem;
import app.photopicker.ui.PhotoGridAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectionTracker implements DragSelectTouchListener.SelectionListener {
  public final GridPhotoPickerActivity activity;
  
  public final ArrayList<Integer> deselectedIndices = new ArrayList<>();
  
  /**
   * A position is never in both lists, because selectRange removes it from one list before adding
   * it to the other.
   */
  public final ArrayList<Integer> selectedIndices = new ArrayList<>();
  
  /**
   * selectRange is ignored unless this is true; onSelectionStart sets it and onSelectionEnd clears
   * it.
   */
  public boolean selecting;
  
  public SelectionTracker(GridPhotoPickerActivity paramGridPhotoPickerActivity) {
    this.activity = paramGridPhotoPickerActivity;
    this.selecting = false;
  }
  
  @Override
  public final void onSelectionEnd() {
    this.selecting = false;
  }
  
  @Override
  public final void onSelectionStart(int paramInt) {
    this.selecting = true;
    this.selectedIndices.clear();
    this.deselectedIndices.clear();
    this.selectedIndices.add(Integer.valueOf(paramInt));
    refreshSelection();
  }
  
  public final void refreshSelection() {
    for (Iterator<Integer> iterator = this.selectedIndices.iterator(); iterator.hasNext(); ) {
      byte b;
      Integer integer = iterator.next();
      int i = integer.intValue();
      PhotoGridAdapter photoGridAdapter = this.activity.adapter;
      // The camera header occupies adapter position 0.
      if (photoGridAdapter.hasCameraHeader) {
        b = 1;
      } else {
        b = 0;
      } 
      PhotoItem photoItem = this.activity.adapter.photos.get(i - b);
      // The selected list aims for state 1 and the deselected list for state 0. toggle runs only
      // when the state differs, so a repeated refresh does not flip a photo back.
      if (this.activity.selectionStore.getState(photoItem.key) != 1) {
        this.activity.selectionStore.toggle(photoItem.key);
        this.activity.addPhoto(photoItem, new f0_2(this, integer, 4));
      } 
    } 
    for (Iterator<Integer> iterator = this.deselectedIndices.iterator(); iterator.hasNext(); ) {
      byte b;
      Integer integer = iterator.next();
      int i = integer.intValue();
      PhotoGridAdapter photoGridAdapter = this.activity.adapter;
      if (photoGridAdapter.hasCameraHeader) {
        b = 1;
      } else {
        b = 0;
      } 
      PhotoItem photoItem = this.activity.adapter.photos.get(i - b);
      if (this.activity.selectionStore.getState(photoItem.key) != 0) {
        this.activity.selectionStore.toggle(photoItem.key);
        this.activity.adapter.notifyItemChanged(integer.intValue());
      } 
    } 
    this.activity.updateSelectionUi();
  }
  
  /**
   * Reversed bounds are swapped, so (7, 4) walks 4..7 inclusive, and each position is added to the
   * target list only if it is absent.
   */
  public final void selectRange(int paramInt1, int paramInt2, boolean paramBoolean) {
    if (!this.selecting)
      return; 
    if (paramInt1 > paramInt2) {
      int tmp = paramInt2;
      paramInt2 = paramInt1;
      paramInt1 = tmp;
    } 
    while (paramInt1 <= paramInt2) {
      if (paramBoolean) {
        ArrayList<Integer> arrayList2 = this.deselectedIndices;
        if (arrayList2.contains(Integer.valueOf(paramInt1))) {
          // Passing a boxed Integer makes ArrayList.remove match by value; an int argument would
          // be taken as an index.
          Integer integer = new Integer(paramInt1);
          arrayList2.remove(integer);
        } 
        ArrayList<Integer> arrayList1 = this.selectedIndices;
        if (!arrayList1.contains(Integer.valueOf(paramInt1)))
          arrayList1.add(Integer.valueOf(paramInt1)); 
      } else {
        ArrayList<Integer> arrayList1 = this.selectedIndices;
        if (arrayList1.contains(Integer.valueOf(paramInt1))) {
          Integer integer1 = new Integer(paramInt1);
          arrayList1.remove(integer1);
        } 
        arrayList1 = this.deselectedIndices;
        if (!arrayList1.contains(Integer.valueOf(paramInt1)))
          arrayList1.add(Integer.valueOf(paramInt1)); 
      } 
      paramInt1++;
    } 
    refreshSelection();
  }
}
