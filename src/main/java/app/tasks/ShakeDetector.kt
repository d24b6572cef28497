/*
 * Turns accelerometer readings into shake callbacks by converting each event's three axis values
 * to multiples of standard gravity, combining them into one magnitude and notifying the listener
 * above 2.3. CrashShieldHandler guards both callbacks, skipping them once this object is flagged
 * and passing any thrown error to the handler.
 */
package app.tasks

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    @JvmField
    var listener: ShakeListener? = null

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            val currentListener = listener
            if (currentListener != null) {
                // Acceleration per axis in units of standard gravity
                val gx = (event.values[0] / 9.80665f).toDouble()
                val gy = (event.values[1] / 9.80665f).toDouble()
                val gz = (event.values[2] / 9.80665f).toDouble()
                val gForce = sqrt(gz * gz + (gy * gy + gx * gx))
                // At rest the magnitude is about 1, from gravity alone, so only a jolt fires
                // onShake; axes of 2, 1 and 1 give about 2.45.
                if (gForce > 2.3) {
                    currentListener.onShake()
                }
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }
}
