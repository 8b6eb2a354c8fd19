package z7

import android.view.View
import focus.ButtonFocusListener
import sortparam.SortParameterDialog

/** On TV, marks the sort dialog's apply button while it holds the focus. */
class DialogFocusListener(private val dialog: SortParameterDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) = ButtonFocusListener.highlight(view, hasFocus)
}
