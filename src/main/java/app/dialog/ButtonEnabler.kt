/*
 * Keeps a button enabled while its text field holds at least one character and disabled when the
 * text is empty or null.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

class ButtonEnabler(val button: Button) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Enable the button only while the field holds text
        button.isEnabled = !s.isNullOrEmpty()
    }

    override fun afterTextChanged(s: Editable?) {}
}
