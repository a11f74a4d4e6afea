package adconfig

import android.app.ActivityManager
import android.content.Context
import app.config2.ListItem

/** The device as the ad config sees it: its tier, from its memory class. */
class DeviceProfile(val tier: ListItem) {
    val deviceTier: ListItem get() = tier

    object Loader {
        @JvmStatic
        fun load(context: Context): DeviceProfile {
            val memory = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass
            return DeviceProfile(if (memory >= 256) ListItem.HIGH else if (memory >= 128) ListItem.MID else ListItem.LOW)
        }
    }
}
