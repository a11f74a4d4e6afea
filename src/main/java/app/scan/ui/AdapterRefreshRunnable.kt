/*
 * Runnable that tells the owner's adapter to rebind the single row at itemIndex.
 */
package app.scan.ui

class AdapterRefreshRunnable(private val owner: MainFragment, private val itemIndex: Int) :
    Runnable {
    override fun run() {
        owner.adapter.notifyItemChanged(itemIndex)
    }
}
