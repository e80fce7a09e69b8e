/*
 * Click handler for the name dialog's save button, which stores the trimmed name in shared
 * preferences.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import tic.tac.toe.Activities.GameTypeActivity

/**
 * Saves the typed name where AdActivity.getSavedName() reads it, closes the dialog and refreshes
 * the home screen's greeting.
 */
class SaveButtonClickListener(val field: EditText, val dialog: InputNameDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        val name = field.text.toString().trim()
        // Blank or whitespace-only input leaves the dialog open and stores nothing.
        if (name.isEmpty()) return
        val activity = dialog.requireActivity()
        // apply updates the in-memory preferences at once and writes the file in the background.
        activity.getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE).edit().putString("name", name).apply()
        dialog.dismiss()
        (activity as? GameTypeActivity)?.updateGreeting()
    }
}
