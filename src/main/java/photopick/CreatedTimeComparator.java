/*
 * Compares two PhotoItem values by createdTime and puts the larger value first; with times 200 and
 * 100 this returns -1, and equal times return 0.
 */
package photopick;

import model.PhotoItem;

import java.util.Comparator;

// Orders photos newest first.
public final class CreatedTimeComparator implements Comparator {
  @Override
  public final int compare(Object paramObject1, Object paramObject2) {
    PhotoItem photoItem1 = (PhotoItem)paramObject1;
    PhotoItem photoItem2 = (PhotoItem)paramObject2;
    long l1 = photoItem1.createdTime;
    long l2 = photoItem2.createdTime;
    if (l1 > l2)
      return -1; 
    return (l1 < l2) ? 1 : 0;
  }
}
