/*
 * Closes this activity's task, then launches the given activity class.
 */
package com.valnobex.base.extensions

import android.app.Activity

fun <T : Activity> Activity.finishAndStartNew(activityClass: Class<T>) {
    finishAndRemoveTask()
    launchActivity(activityClass)
}
