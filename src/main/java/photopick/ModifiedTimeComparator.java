/*
 * Compares PhotoItem values by modifiedTime: it first computes an ascending sign in i, then
 * returns the opposite sign.
 */
package photopick;

import model.PhotoItem;

import java.util.Comparator;

// Orders photos newest first.
public final class ModifiedTimeComparator implements Comparator {
  @Override
  public final int compare(Object paramObject1, Object paramObject2) {
    PhotoItem photoItem1 = (PhotoItem)paramObject1;
    PhotoItem photoItem2 = (PhotoItem)paramObject2;
    long l1 = photoItem1.modifiedTime;
    long l2 = photoItem2.modifiedTime;
    int i;
    if (l1 > l2) {
      i = 1;
    } else if (l1 == l2) {
      i = 0;
    } else {
      i = -1;
    } 
    // Example: times 300 and 100 give i = 1, which is returned as -1, so 300 sorts first.
    if (i > 0)
      return -1; 
    if (i < 0)
      return 1; 
    return 0;
  }
}
