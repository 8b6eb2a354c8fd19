package com.on.player

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Test helper: runs the main looper until [done] holds (work on the io thread posts back later). */
object MainLooper {
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }
}
