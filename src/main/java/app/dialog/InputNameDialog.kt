/*
 * Shows a bottom sheet that asks for the player's name and also holds a native ad. When the view
 * is created, a watcher on the field keeps save enabled only while there is text. Click handlers
 * are then attached and a runnable is posted to the field. Last, it makes sure the one shared ad
 * loader exists, points it at the current activity and asks it to show an ad in this sheet.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import ads.NativeAdLoader
import ads.AdsRepository
import app.handlers.TileSevenClickListener
import app.input.InputFieldRunnable
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

class InputNameDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_input_name, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val editTextItem = requireView().findViewById<TextInputEditText>(R.id.input_your_name)
        val cancelButton: View = requireView().findViewById<TextView>(R.id.btn_cancel)
        val saveButtonItem = requireView().findViewById<Button>(R.id.btn_save)

        // Register the custom TextWatcher to monitor text changes
        editTextItem.addTextChangedListener(ButtonEnabler(saveButtonItem))

        cancelButton.setOnClickListener(TileSevenClickListener(3, this))

        // View.post queues the runnable on the UI thread, so it runs after onViewCreated has
        // returned rather than during view setup.
        editTextItem.post(InputFieldRunnable(2, editTextItem))

        saveButtonItem.setOnClickListener(SaveButtonClickListener(editTextItem, this))

        // Create the shared ad loader on first use, then bind it to this activity
        val activity = requireActivity()
        if (NativeAdLoader.instance == null) {
            val loader = NativeAdLoader(activity)
            NativeAdLoader.instance = loader
            val repository = AdsRepository()
            NativeAdLoader.repository = repository
            repository.load(activity, loader)
        }
        // The branch above assigns instance whenever it was null, so the non-null assertion holds
        // here.
        val adLoader = NativeAdLoader.instance!!
        // The loader is static and may have been created by another activity, so its context is
        // reset to the one hosting this dialog.
        adLoader.context = activity
        val adsContainer = requireView().findViewById<View>(R.id.ads_container)
        // ads_container must be a ViewGroup, or this cast throws ClassCastException.
        adLoader.showAd(adsContainer as ViewGroup)
    }
}
