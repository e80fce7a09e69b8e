package tic.tac.toe.Activities

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameTypeActivityTest {
    @Test
    fun homeGreetsUserWithoutSavedName() {
        val activity = Robolectric.buildActivity(GameTypeActivity::class.java).setup().get()
        assertEquals("Hello USER,", activity.findViewById<TextView>(com.unity3d.ads.R.id.text).text.toString())
    }
}
