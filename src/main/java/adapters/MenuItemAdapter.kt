package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.nornezo.lorvetix.R

/** The menu items of a bottom sheet: icon and title; a disabled item is shown but not clickable. */
class MenuItemAdapter(val context: Context, val items: List<MenuItem>) : BaseAdapter() {
    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = items[position].itemId.toLong()

    override fun isEnabled(position: Int) = items[position].isEnabled

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.bottom_sheet_item, parent, false)
        val item = items[position]
        view.findViewById<ImageView>(R.id.bottom_sheet_item_icon).setImageDrawable(item.icon)
        view.findViewById<TextView>(R.id.bottom_sheet_item_title).text = item.title
        view.isEnabled = item.isEnabled
        return view
    }
}
