package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

class ButtonEnabler(val button: Button) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * A deletion reports count 0, so it disables the button even when text remains.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Enable the button only when the latest change inserted characters
        button.isEnabled = count > 0
    }

    override fun afterTextChanged(s: Editable?) {}
}
