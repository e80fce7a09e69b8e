/*
 * Builds the launcher activity under Robolectric with native graphics, prints every visible text
 * in its view tree and renders the window to a PNG. This gives a look at the home screen without a
 * device.
 */
package tic.tac.toe.Activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start, not a test: `mvn -B -q test -Dtest=StartApp` launches the launcher activity under
 * Robolectric, prints the texts it shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(GameTypeActivity::class.java).setup().get()
        val root = activity.window.decorView
        printTexts(root)
        // The decor view is measured and laid out at exactly 1080 by 1920 before drawing, since
        // without a real window it would have no size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote target/home.png")
    }

    private fun printTexts(view: View) {
        // isShown skips texts inside hidden parents, and the depth-first walk prints texts in
        // view-tree order.
        if (view is TextView && view.isShown) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
