package androidx.appcompat.widget

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat

/** The retention toolbar's foreground start on Android 14 and later, which asks for the service's type. */
object i1_2 {
    @JvmStatic
    fun d(service: Service, notification: Notification) {
        ServiceCompat.startForeground(service, 105031, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
    }
}
