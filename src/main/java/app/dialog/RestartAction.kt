/*
 * Restarts the hosting screen: it dismisses the dialog, starts a new instance of the same activity
 * class, then finishes the current one.
 */
package app.dialog

import android.content.Intent
import androidx.fragment.app.FragmentActivity

class RestartAction(val dialog: WinDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()

        val activity = dialog.activity as FragmentActivity?
        dialog.requireContext().startActivity(Intent(activity, dialog.requireActivity().javaClass))
        dialog.requireActivity().finish()
    }
}
