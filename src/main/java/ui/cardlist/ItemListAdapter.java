package ui.cardlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class ItemListAdapter<T> extends BaseAdapter {
	public final ListView listView;
	public final ArrayList<T> items = new ArrayList<>();

	public ItemListAdapter(ListView listView) {
		this.listView = listView;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (!(this.listView == null || view == null || this.listView.getOnItemClickListener() == null)) {
			view.setOnClickListener(new HeaderOffsetClickListener(this, i));
		}
		return view;
	}
}
