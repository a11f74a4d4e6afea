/*
 * Runnable that asks the MainFragment's adapter to rebind only the row at the stored position.
 */
package app.scan.ui

class AdapterItemChangedRunnable(private val adapterOwner: MainFragment, private val position: Int) :
    Runnable {
    override fun run() {
        adapterOwner.adapter.notifyItemChanged(position)
    }
}
