package livestreams

import android.view.View

/** Swallows every touch: the live progress bar only shows. */
object TouchBlocker {
    @JvmField
    val LISTENER = View.OnTouchListener { _, _ -> true }
}
