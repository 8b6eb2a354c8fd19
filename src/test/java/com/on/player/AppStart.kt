/*
 * Launches whichever activity the manifest names as launcher, under Robolectric with native
 * graphics and with MediaServer running, and reports what it shows. printTexts walks the view tree
 * depth first and prints each visible TextView's text, or its hint when the text is empty; an
 * invisible or gone view skips its whole subtree. The decor view is then drawn into an ARGB bitmap
 * saved as a PNG.
 */
package com.on.player

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import mediaserver.MediaServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see the README): with the media-server stand-in running, launches the
 * manifest's launcher activity under Robolectric, prints the texts its screen shows and writes a
 * picture of it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = MediaServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The !! fails the run when the package has no launcher activity.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(launcher, launch).setup().get()
            println("Started " + launcher.name + "; the screen shows:")
            printTexts(activity.window.decorView)
            val decor = activity.window.decorView
            // The size comes from setup's layout pass; Bitmap.createBitmap throws if the width or
            // height is zero.
            val picture = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(picture))
            val file = File("target/app-start.png")
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: " + file.absolutePath)
        } finally {
            // The server is stopped even when launching or drawing throws.
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val shown = if (view.text.isEmpty()) view.hint else view.text
            if (!shown.isNullOrEmpty()) println("  " + view.javaClass.simpleName + ": " + shown)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
