/*
 * Click handler whose behaviour is chosen by actionId, with three untyped slots whose meaning
 * depends on that id. For id 0 the slots hold a counter item, its adapter and its view holder. A
 * click then lowers the count by five, clamps it at zero and redraws the row; any other id does
 * nothing.
 */
package ai.ui.list;

import android.view.View;

import com.nornezo.lorvetix.ai.service.AiCounterResultItem;


public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order differs from the field order: actionId comes third, so callers must pass
     * it between the second and third objects.
     */
    public MultiActionClickListener(Object first, Object second, int actionId, Object third) {
        this.actionId = actionId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // These casts throw ClassCastException if the slots were filled with objects of
                // other types.
                AiCounterResultItem item = (AiCounterResultItem) this.first;
                CounterResultAdapter adapter = (CounterResultAdapter) this.second;
                CounterResultAdapter.CounterViewHolder holder = (CounterResultAdapter.CounterViewHolder) this.third;
                item.setCount(item.getCount() - 5);
                // For example, a count of 3 gives -2 and is reset to 0, while a count of 7 gives 2
                // and is kept.
                if (item.getCount() < 0) {
                    item.setCount(0);
                }
                adapter.notifyItemChanged(holder.getAdapterPosition());
                break;
            // the other kind was the grid photo picker's (GridPhotoPickerActivity, of another version, not in the tree)
        }
    }
}
