package ui.cardlist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ImageViewCompat;
import androidx.viewbinding.ViewBindings;

import com.nornezo.lorvetix.R;

/**
 * Item adapter that handle normal and selected items, show with icons.
 * You could use it directly, or use CardListPanel to build it.
 * With single selection on, when a selected item is shown, all other items will be set to unselected.
 */
public final class SelectableItemAdapter extends ItemListAdapter<ListItem> {
	// Whether only one item is allowed to be selected.
	public boolean singleSelect;
	// Text color of items when they're not selected.
	public int normalTextColor;
	// Background color of items when they're not selected.
	public int normalBackground;
	// Text color of items when they're selected.
	public int selectedTextColor;
	// Background color of items when they're selected.
	public int selectedBackground;
	// Tint color of icons of items.
	public int iconTint;
	// Text size of items.
	public int textSize;
	// Size of icons of items.
	public int iconSizeDp;
	// Right margin of icons of items.
	public int iconEndMarginDp;
	// Text gravity of items.
	public int textGravity;

	public SelectableItemAdapter(ListView view) {
		super(view);
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		Context context = parent.getContext();
		int textViewId = R.id.sp;
		if (view == null) {
			View inflate = LayoutInflater.from(context).inflate(R.layout.h2, parent, false);
			AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.sn);
			if (appCompatImageView != null) {
				AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.sp);
				if (appCompatTextView != null) {
					LinearLayout linearLayout = (LinearLayout) inflate;
					view = linearLayout;
				}
			} else {
				textViewId = R.id.sn;
			}
			if (view == null) {
				String resourceName = inflate.getResources().getResourceName(textViewId);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
		}
		ListItem listItem = items.get(position);
		View itemRoot = view.findViewById(R.id.so);
		TextView textView = (TextView) view.findViewById(R.id.sp);
		ImageView imageView = (ImageView) view.findViewById(R.id.sn);
		CharSequence text = listItem.text;
		int icon = listItem.iconRes;
		textView.setText(text);
		textView.setTextSize(this.textSize);
		textView.setGravity(this.textGravity);
		imageView.getLayoutParams().width = DisplayUnits.dpToPx(context, this.iconSizeDp);
		imageView.getLayoutParams().height = DisplayUnits.dpToPx(context, this.iconSizeDp);
		imageView.setImageResource(icon);
		if (this.iconTint != -2) {
			ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(this.iconTint));
		}
		if (imageView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) imageView.getLayoutParams()).rightMargin = DisplayUnits.dpToPx(context, this.iconEndMarginDp);
		}
		imageView.setVisibility(View.VISIBLE);
		if (listItem.selected) {
			if (this.singleSelect) {
				for (int i = 0; i < items.size(); i++) {
					ListItem listItem2 = items.get(i);
					listItem2.selected = false;
					if (i == position) {
						listItem2.selected = true;
					}
				}
				notifyDataSetChanged();
			}
			if (this.selectedBackground != -2) {
				itemRoot.setBackgroundColor(this.selectedBackground);
			} else {
				itemRoot.setBackgroundColor(Color.WHITE);
			}

			if (this.selectedTextColor != -2) {
				textView.setTextColor(this.selectedTextColor);
			} else {
				textView.setTextColor(Color.parseColor(""));
			}
		} else {
			if (this.normalBackground != -2) {
				itemRoot.setBackgroundColor(this.normalBackground);
			} else {
				itemRoot.setBackgroundColor(Color.WHITE);
			}
			if (this.normalTextColor != -2) {
				textView.setTextColor(this.normalTextColor);
			} else {
				textView.setTextColor(Color.BLACK);
			}
		}
		super.getView(position, view, parent);
		return view;
	}
}
