package handlers

import android.view.View
import androidx.fragment.app.Fragment

/** Back from a page fragment: the host screen handles it as the system back. */
class BackClickListener(@JvmField val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
