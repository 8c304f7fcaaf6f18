/*
 * Checks the data binding mapper. A view is bound only when its tag names the requested layout,
 * and every layout the mapper knows inflates to a binding.
 */
package com.dravovel.mobileirdc

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.databinding.FragmentUserCenter1BindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val mapper = DataBinderMapperImpl()
    private val layout = R.layout.fragment_user_center_1

    @Test
    fun taggedViewGivesItsBindingAndOthersAreRefused() {
        // Inflating the layout gives its root the data binding tag that getDataBinder checks.
        val view = LayoutInflater.from(context).inflate(layout, null)
        assertTrue(mapper.getDataBinder(null, view, layout) is FragmentUserCenter1BindingImpl)

        // A plain view has no tag, so the mapper refuses it with a RuntimeException.
        val untagged = assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, View(context), layout) }
        assertEquals("view must have a tag", untagged.message)
        // A tag belonging to another layout is refused with an IllegalArgumentException whose
        // message names both layouts.
        val wrong = View(context).apply { tag = "layout/activity_main_0" }
        val refused = assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, wrong, layout) }
        assertEquals("The tag for fragment_user_center_1 is invalid. Received: layout/activity_main_0", refused.message)
    }

    @Test
    fun everyBoundLayoutInflatesToItsBinding() {
        val parent = FrameLayout(context)
        // A layout counts as bound when the mapper returns a non-zero id for its tag form
        // layout/<name>_0; zero means the mapper does not know the layout.
        val bound = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        // The count pins the set of bound layouts, so adding or removing a bound layout must also
        // change 238.
        assertEquals(238, bound.size)
        for (field in bound) {
            // getInt(null) reads the static layout id, and attaching to parent gives the inflated
            // views real layout params.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), field.getInt(null), parent, true)
            // The field name is the failure message, so a failure names the layout that gave no
            // binding.
            assertNotNull(field.name, binding)
        }
    }
}
