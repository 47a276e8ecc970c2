/*
 * Both methods have the same signatures as Activity's own, so an activity can implement it without
 * extra code.
 */
package unnamed

import android.content.Intent

/**
 * The classic home screen's navigator: the activity starts what its presenter asks for.
 */
interface ActivityListener {
    fun startActivity(intent: Intent)

    fun getPackageName(): String
}
