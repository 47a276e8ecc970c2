/*
 * A singleton that logs errors as warnings under the tag CameraErrorCallback and does nothing
 * else.
 */
package unnamed

import android.util.Log

/**
 * The classic scan screen's camera errors (e.g. no camera permission): the camera stays off and
 * the error is logged.
 */
object CameraErrorCallback : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Log.w("CameraErrorCallback", "Camera error", e)
    }
}
