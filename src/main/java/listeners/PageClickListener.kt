package listeners

import android.view.View
import androidx.fragment.app.Fragment
import com.nornezo.lorvetix.activity.IntroductionActivity

/** The action on an intro page ([kind] 1): on to the next page. */
class PageClickListener(@JvmField val fragment: Fragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.requireActivity() as IntroductionActivity).goNext()
    }
}
