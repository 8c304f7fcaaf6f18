/*
 * Inflates fragment_user_center_1 through DataBindingUtil. It checks that the generated Impl class
 * is used and that every declared field of the binding is set. It also checks that the nick-name
 * and card-count fonts are applied only once pending bindings execute.
 */
package com.dravovel.mobileirdc.databinding

import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.dravovel.mobileirdc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentUserCenter1BindingTest {

    @Test
    fun inflatingBindsEveryViewAndExecutingAppliesTheFonts() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<FragmentUserCenter1Binding>(inflater, R.layout.fragment_user_center_1, null, false)

        assertTrue(binding is FragmentUserCenter1BindingImpl)
        val fields = FragmentUserCenter1Binding::class.java.declaredFields
        // The binding's declared field count is pinned at 42, so adding or removing bound views in
        // the layout changes it.
        assertEquals(42, fields.size)
        // Each field's name is the assertion message, so a failure names the unset field.
        fields.forEach { assertNotNull(it.name, it.get(binding)) }
        assertTrue(binding.hasPendingBindings())
        // Before execution the nick name is not bold; a null typeface counts as normal.
        assertEquals(Typeface.NORMAL, binding.tvNickName.typeface?.style ?: Typeface.NORMAL)

        // Executing the pending bindings is what applies the typefaces set in the layout.
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
        assertEquals(Typeface.BOLD, binding.tvNickName.typeface.style)
        // Robolectric's shadow keeps the family string the typeface was created from.
        assertEquals("PingFangSC-Semibold, sans-serif;", shadowOf(binding.tvNickName.typeface).fontDescription.familyName)
        assertEquals(Typeface.NORMAL, binding.tvItemCardCount.typeface.style)
        assertEquals("PingFangSC-Medium, sans-serif;", shadowOf(binding.tvItemCardCount.typeface).fontDescription.familyName)
    }
}
