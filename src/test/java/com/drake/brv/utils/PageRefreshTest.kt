/*
 * Checks that pageCreate replaces a view inside its parent with a PageRefreshLayout that holds the
 * view, passing on the view's place, id, size and the given options.
 */
package com.drake.brv.utils

import android.view.View
import android.widget.FrameLayout
import com.drake.brv.PageRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PageRefreshTest {
    @Test
    fun pageCreateWrapsTheViewInPlace() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val view = View(context).apply { id = 42 }
        parent.addView(View(context))
        parent.addView(view, FrameLayout.LayoutParams(10, 20))
        // Siblings on both sides show that the wrapper takes the view's exact index, 1, rather
        // than being appended.
        parent.addView(View(context))

        val layout = view.pageCreate(stateEnabled = false)
        assertSame(layout, parent.getChildAt(1))
        // The wrapper takes over the view's id and layout params, so it has id 42 and height 20.
        assertEquals(42, layout.id)
        assertEquals(20, layout.layoutParams.height)
        assertSame(view, (layout as PageRefreshLayout).getChildAt(0))
        // The stateEnabled argument passed to pageCreate ends up on the layout.
        assertEquals(false, layout.stateEnabled)
    }
}
