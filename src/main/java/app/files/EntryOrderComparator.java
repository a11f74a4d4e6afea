/*
 * Sorts PageEntry objects by kind, larger kind first, then by title in natural String order.
 */
package app.files;

import app.util.text.StringDecoder;

import java.util.Comparator;

public final class EntryOrderComparator implements Comparator {
    /**
     * Hold the kinds from the latest compare call; each call overwrites them.
     */
    public Integer leftOrder;
    public Integer rightOrder;

    static {
        StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        StringDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    @Override
    public int compare(Object o1, Object o2) {


        PageEntry left = (PageEntry) o1;
        PageEntry right = (PageEntry) o2;
        String rightName = "";
        try {
            leftOrder = left.kind;
            rightOrder = right.kind;
        } catch (Exception e) {
        }
        // Negating the result puts the larger kind first, so kinds 1 and 0 give -1 and the left
        // entry sorts earlier; only a tie falls through to titles.
        int order = -leftOrder.compareTo(rightOrder);
        if (order == 0) {
            String leftName = "";
            try {
                leftName = left.title;
                rightName = right.title;
            } catch (Exception e) {
            }
            order = leftName.compareTo(rightName);
        }
        return order;
    }

}
