package controls

import android.view.View

/** Swallows every touch: the live progress bar only shows. */
object ProgressTouchListener {
    @JvmField
    val INSTANCE = View.OnTouchListener { _, _ -> true }
}
