package b8

import android.view.View

/** On TV, the focused button of a profile dialog grows a little, so the remote's position shows. */
private val growOnFocus = View.OnFocusChangeListener { view, hasFocus ->
    val scale = if (hasFocus) 1.1f else 1f
    view.scaleX = scale
    view.scaleY = scale
}

object ConfirmFocusListeners {
    val listener = growOnFocus
}

object CancelFocusListeners {
    val listener = growOnFocus
}

object PasswordFocusListeners {
    val listener = growOnFocus
}
