package ui.cardlist;

import android.view.View;

public final class HeaderOffsetClickListener implements View.OnClickListener {
	public final int position;
	public final ItemListAdapter adapter;

	public HeaderOffsetClickListener(ItemListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		ItemListAdapter adapter = this.adapter;
		adapter.listView.getOnItemClickListener().onItemClick(adapter.listView, view, adapter.listView.getHeaderViewsCount() + this.position, this.position);
	}
}
