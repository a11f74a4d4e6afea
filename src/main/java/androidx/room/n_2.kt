package androidx.room

import com.nornezo.lib.util.MiscUtil

/** Handed to a feature the AI quota let through: logs whether the feature used its pass. */
class n_2(@JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(used: Boolean) = MiscUtil.logEvent("ad_quota_pass", "used", used)
}
