/*
 * Builds each balloon factory's balloon with a null lifecycle owner and inspects the content view
 * it produces. The price balloon writes its text into the balloon library's own text view. The
 * profile balloon replaces that view with its own layout, so the library's text view is no longer
 * found.
 */
package app.ui

import android.widget.FrameLayout
import android.widget.TextView
import com.dravovel.mobileirdc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BalloonFactoryTest {
    /**
     * An AppCompat theme is set before the balloons inflate their views, because AppCompat widgets
     * need one.
     */
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }

    @Test
    fun priceBalloonShowsThePrice() {
        val content = PriceBalloonFactory().create(context, null).getContentView()
        val text = content.findViewById<TextView>(com.skydoves.balloon.R.id.balloon_text)
        // The expected value is the fixed price label, compared as plain text.
        assertEquals("低至¥0.025/小时", text.text.toString())
    }

    @Test
    fun profileBalloonHoldsTheProfileLayout() {
        val content = ProfileBalloonFactory().create(context, null).getContentView()
        // The layout's own text replaces the balloon's text view.
        assertEquals("个人资料", ((content.getChildAt(0) as FrameLayout).getChildAt(0) as TextView).text.toString())
        assertNull(content.findViewById(com.skydoves.balloon.R.id.balloon_text))
    }
}
