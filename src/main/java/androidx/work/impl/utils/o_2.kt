package androidx.work.impl.utils

/** Ad callback merged by kind; 2: whatever the ad did, runs the held [Runnable] (the tab change). */
class o_2(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(shown: Any?): Any? {
        (target as Runnable).run()
        return Unit
    }
}
