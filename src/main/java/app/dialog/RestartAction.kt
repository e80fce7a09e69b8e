package app.dialog

import android.content.Intent
import androidx.fragment.app.q_2

class RestartAction(val dialog: WinDialog) : () -> Unit {
    override fun invoke() {
        dialog.j0()

        val activity = dialog.A?.j as q_2?
        dialog.requireContext().startActivity(Intent(activity, dialog.requireActivity().javaClass))
        dialog.requireActivity().finish()
    }
}
