/*
 * Posted task that brings up the soft keyboard for a text field. Focus is requested first because
 * showSoftInput acts on the focused view.
 */
package app.input

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

// mode 2: gives the field focus and shows the keyboard for it
class InputFieldRunnable(val mode: Int, val field: EditText) : Runnable {
    override fun run() {
        field.requestFocus()
        val keyboard = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }
}
