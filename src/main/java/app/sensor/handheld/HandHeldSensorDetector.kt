package app.sensor.handheld

import dramerex.cf2
import dramerex.ex0
import dramerex.jg1
import dramerex.l9_2
import dramerex.q01
import dramerex.w51
import dramerex.x51
import dramerex.y11
import dramerex.yr_2
import dramerex.z51
import dramerex.z81
import dramerex.zd3
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

public class HandHeldSensorDetector(
    /**
     * Hand signal feature flags.
     */
    private val flags: ex0,
    private val store: zd3,
    private val sensorManager: SensorManager?
) : z81 {
    private var listener: jg1? = null

    override fun f(): y11 {
        return y11.HAND_HELD
    }

    override suspend fun s(): q01 {
        // Returns UNKNOWN without touching the sensor when the flag is off or store.b() is true.
        if (!(flags.a("gads:hand_signal:enabled", false, yr_2.b) as Boolean)) {
            return q01(x51(w51.UNKNOWN))
        }
        if (store.b()) {
            return q01(x51(w51.UNKNOWN))
        }

        // Reports UNKNOWN when there is no SensorManager or no rotation vector sensor.
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            ?: return q01(x51(w51.UNKNOWN))
        // Suspends until the listener delivers a value; falls back to UNKNOWN when registration fails.
        val result = suspendCancellableCoroutine<w51> { continuation ->
            val sensorListener = z51(this, continuation)
            // Installed before registration, so a cancelled wait always unregisters the listener.
            continuation.invokeOnCancellation { sensorManager?.unregisterListener(sensorListener) }
            // The isActive check stops a second resume, which would throw, after cancellation or
            // an earlier result.
            if ((sensorManager == null ||
                    !sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_FASTEST)) &&
                continuation.isActive
            ) {
                continuation.resume(w51.UNKNOWN)
            }
        }
        return q01(x51(result))
    }

    /**
     * Attaches a listener to detect when the view gains focus. Refreshes the state right away
     * when the view already has focus.
     *
     * @param view The view to listen for focus regains on.
     */
    public fun attachWindowFocusListener(view: View) {
        // Only the first call attaches a listener; later calls, even with another view, do
        // nothing.
        if (listener == null) {
            val focusListener = jg1()
            listener = focusListener
            view.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)

            if (view.hasWindowFocus()) {
                cf2.a()
                val sharedState = l9_2.d
                val focused = sharedState.a()
                // Callbacks run only when the focus value changes and sharedState.a is true.
                if (sharedState.b != focused) {
                    sharedState.b = focused
                    if (sharedState.a) {
                        sharedState.a(focused)
                        sharedState.c?.a(focused)
                    }
                }
            }
        }
    }
}
