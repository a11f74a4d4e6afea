package listeners

import android.view.View
import androidx.fragment.app.Fragment
import com.nornezo.lorvetix.activity.IntroductionActivity

/** A tap on the intro's ad page ([kind] 2): on to the next page. */
class RetryClickListener(@JvmField val fragment: Fragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.requireActivity() as IntroductionActivity).goNext()
    }
}
