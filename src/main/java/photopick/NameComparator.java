/*
 * Orders PhotoItem values by name, ignoring case, so "b.jpg" and "B.jpg" compare equal.
 */
package photopick;

import model.PhotoItem;

import java.util.Comparator;

public final class NameComparator implements Comparator {
  @Override
  public final int compare(Object paramObject1, Object paramObject2) {
    PhotoItem photoItem1 = (PhotoItem)paramObject1;
    PhotoItem photoItem2 = (PhotoItem)paramObject2;
    return photoItem1.name.compareToIgnoreCase(photoItem2.name);
  }
}
