package ui.cardlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.binding.LayoutBinding;

import com.nornezo.lorvetix.R;

import java.util.ArrayList;

/**
 * A card kind of view that uses a ListView with items in it for item selection.
 */
public final class CardListPanel extends CardPopup<ListItem, SelectableItemAdapter> {
	public LayoutBinding binding;

	public CardListPanel(Context context, Builder builder) {
		super(context, builder);
	}

	@Override
	public final FrameLayout getRoot() {
		return this.binding.root;
	}

	@Override
	public final ListView getListView() {
		return this.binding.listView;
	}

	@Override
	public final CardView getCardView() {
		return this.binding.cardView;
	}

	@Override
	public final void inflateViews(Context context) {
		View inflate = LayoutInflater.from(context).inflate(R.layout.i6, null, false);
		int adapterViewId = R.id.a72;
		CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.a72);
		if (cardView != null) {
			adapterViewId = R.id.a73;
			ListView adapterView = (ListView) ViewBindings.findChildViewById(inflate, R.id.a73);
			if (adapterView != null) {
				this.binding = new LayoutBinding((FrameLayout) inflate, cardView, adapterView);
				super.inflateViews(context);
				SelectableItemAdapter adapter = new SelectableItemAdapter(this.listView);
				adapter.normalTextColor = -2;
				adapter.normalBackground = -2;
				adapter.selectedTextColor = -2;
				adapter.selectedBackground = -2;
				adapter.iconTint = -2;
				adapter.textSize = 12;
				adapter.iconSizeDp = 35;
				adapter.iconEndMarginDp = 7;
				adapter.textGravity = 8388611;
				adapter.singleSelect = true;
				this.adapter = adapter;
				return;
			}
		}
		String resourceName = inflate.getResources().getResourceName(adapterViewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Builder for card list panel.
	 */
	public static final class Builder extends ListBuilderBase {
		public final ArrayList<ListItem> items;
		public ItemSelectListener<ListItem> clickListener;
		// Text color of items when they're not selected.
		public int normalTextColor;
		// Background color of items when they're not selected.
		public int normalBackground;
		// Text color of items when they're selected.
		public int selectedTextColor;
		// Background color of items when they're selected.
		public int selectedBackground;
		// Text size of items.
		public int textSize;
		// Gravity of items.
		public int gravity;

		public Builder(Context context) {
			this.dropDirection = DropDirection.DROP_DOWN;
			this.horizontalSpacing = 5.0F;
			this.verticalSpacing = 5.0F;
			this.iconSize = 35;
			this.normalTextColor = -2;
			this.normalBackground = -2;
			this.selectedTextColor = -2;
			this.selectedBackground = -2;
			this.textSize = 12;
			this.gravity = 8388611;
			this.clickListener = null;
			this.context = context;
			this.items = new ArrayList<>();
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Adds an item to the card list panel.
		 *
		 * @param item the item to add
		 */
		public final void addItem(ListItem item) {
			this.items.add(item);
		}

		/**
		 * Builds the card list panel from the added items and the configured options.
		 *
		 * @return the built card list panel
		 */
		public final CardListPanel build() {
			CardListPanel panel = new CardListPanel(this.context, this);
			panel.adapter.singleSelect = true;
			if (this.clickListener != null) {
				ItemSelectListener<ListItem> listener = this.clickListener;
				panel.itemSelectListener = listener;
				panel.listView.setOnItemClickListener(panel.itemClickListener);
			}
			if (this.normalTextColor != -2) {
				panel.adapter.normalTextColor = this.normalTextColor;
			}
			if (this.normalBackground != -2) {
				panel.adapter.normalBackground = this.normalBackground;
			}
			if (this.selectedTextColor != -2) {
				panel.adapter.selectedTextColor = this.selectedTextColor;
			}
			if (this.selectedBackground != -2) {
				panel.adapter.selectedBackground = this.selectedBackground;
			}
			if (this.textSize != 12) {
				panel.adapter.textSize = this.textSize;
			}
			if (this.gravity != 8388611) {
				panel.adapter.textGravity = this.gravity;
			}
			if (this.iconSize != 35) {
				panel.adapter.iconSizeDp = this.iconSize;
			}
			panel.listView.setAdapter(panel.adapter);
			SelectableItemAdapter adapter = panel.adapter;
			adapter.items.addAll(this.items);
			adapter.notifyDataSetChanged();
			return panel;
		}
	}
}
