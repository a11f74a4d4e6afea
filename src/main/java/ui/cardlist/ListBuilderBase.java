package ui.cardlist;

import android.content.Context;

public abstract class ListBuilderBase {
	public Context context;
	public float horizontalSpacing;
	public float verticalSpacing;
	public int iconSize;
	public DropDirection dropDirection;
}
