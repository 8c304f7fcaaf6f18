/*
 * Checks PageDataProvider's observer list and BoundingBox's derived sizes. The provider has no
 * pages, views or indicator, because only its observer calls are exercised.
 */
package app.pager

import android.content.Context
import android.database.DataSetObserver
import app.geometry.BoundingBox
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageDataProviderTest {
    private val provider = object : PageDataProvider() {
        override fun createIndicator(context: Context): PagerIndicator? = null
        override fun getCount() = 0
        override fun createPageView(context: Context, position: Int): PageTransitionCallback? = null
    }

    @Test
    fun notifiesObserversAndMeasuresBoxes() {
        val seen = mutableListOf<String>()
        val observer = object : DataSetObserver() {
            override fun onChanged() { seen += "changed" }
            override fun onInvalidated() { seen += "invalidated" }
        }
        provider.registerDataObserver(observer)
        // Each notify call reaches every registered observer, in the order of the calls.
        provider.notifyDataChanged()
        provider.notifyDataInvalidated()
        provider.unregisterDataObserver(observer)
        // After unregistering, this third notification reaches nobody, so only two entries are
        // recorded.
        provider.notifyDataChanged()
        assertEquals(listOf("changed", "invalidated"), seen)

        // width is right minus left, 15 - 10 = 5. centerX is 12, which is the midpoint 12.5 with
        // its fraction dropped. centerY is (4 + 10) / 2 = 7.
        val box = BoundingBox().apply { left = 10; right = 15; top = 4; bottom = 10 }
        assertEquals(5, box.width)
        assertEquals(12, box.centerX)
        assertEquals(7, box.centerY)
    }

    /**
     * Unregistering an observer that was never registered throws IllegalStateException instead of
     * being ignored.
     */
    @Test(expected = IllegalStateException::class)
    fun unregisteringAnUnknownObserverThrows() {
        provider.unregisterDataObserver(object : DataSetObserver() {})
    }
}
