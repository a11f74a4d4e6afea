/*
 * Shows two parallel lists, icon resource IDs and titles, as rows in a RecyclerView, one row per
 * icon. onCreateViewHolder inflates each row, and its holder caches the text and image views. On
 * every bind, the row gets a click handler built from this adapter, the row position and 0.
 */
package com.nornezo.lib.util


class IconTextAdapter(activity: android.app.Activity, icons: List<Int>, titles: List<String>, listener: IconTextPicker.ItemClickListener2) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    val icons: List<Int>
    val titles: List<String>
    val listener: IconTextPicker.ItemClickListener2

    init {
        this.icons = icons
        this.titles = titles
        this.listener = listener
    }

    /**
     * Row count comes from icons alone, so titles must have at least as many entries or binding
     * throws IndexOutOfBoundsException.
     */
    override fun getItemCount(): Int {
        return icons.size
    }

    /**
     * IDs equal positions, so an ID follows its row only while the lists keep their order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        val itemViewHolder: IconTextAdapter.ItemViewHolder = holder as IconTextAdapter.ItemViewHolder
        itemViewHolder.titleView.setText(titles[position])
        itemViewHolder.iconView.setImageResource(icons[position])
        // The listener is set again on every bind so a recycled view reports its current position,
        // not the one it was first bound to.
        itemViewHolder.itemView.setOnClickListener(
            ItemClickDispatcher(
                this,
                position,
                0
            )
        )
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Passing false lets RecyclerView attach the view itself, while the parent still supplies
        // its layout params.
        val view: android.view.View =
            android.view.LayoutInflater.from(parent.context).inflate(com.nornezo.lorvetix.R.layout.g4, parent, false)
        return IconTextAdapter.ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: android.view.View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val titleView: android.widget.TextView
        val iconView: android.widget.ImageView

        /**
         * The views are looked up once per holder, not on every bind.
         */
        init {
            titleView = itemView.findViewById<android.widget.TextView>(com.nornezo.lorvetix.R.id.am8)
            iconView = itemView.findViewById<android.widget.ImageView>(com.nornezo.lorvetix.R.id.v6)
        }
    }
}
