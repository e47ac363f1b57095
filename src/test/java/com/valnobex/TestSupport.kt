package com.valnobex

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper while the app's calls to the REST stand-in finish on their own threads. */
fun idleFor(millis: Long) {
    // Always runs the full time, even with nothing pending; idleUntil returns as soon as its
    // condition holds.
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Runs the main looper until [done] holds, for at most [millis]; returns whether it held. */
fun idleUntil(millis: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(10)
    }
    // A last check after the time is up, so a condition met during the final pause still counts.
    return done()
}
