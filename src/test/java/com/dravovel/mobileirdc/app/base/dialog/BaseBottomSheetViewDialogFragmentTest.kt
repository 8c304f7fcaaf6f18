/*
 * Shows a minimal subclass of BaseBottomSheetViewDialogFragment over a plain AppCompatActivity. It
 * checks that the layout is inflated and that `initViews` receives its views. It also checks that
 * the sheet's background rounds only the top corners, and that `show()` called after the state is
 * saved adds nothing.
 */
package com.dravovel.mobileirdc.app.base.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.mobileirdc.R
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseBottomSheetViewDialogFragmentTest {
    /**
     * Reuses an existing layout and records one of its views from `initViews`, so the test can
     * tell that `initViews` ran.
     */
    class Sheet : BaseBottomSheetViewDialogFragment() {
        var image: View? = null
        override fun getLayoutId() = R.layout.dialog_sign_award
        override fun initViews(view: View) {
            image = view.findViewById(R.id.iv_award)
        }

        /**
         * design_bottom_sheet is the Material container inside the dialog. The dialog is non-null
         * only after `show()` has been committed.
         */
        fun roundedBackground() = createBottomSheetBackground(dialog!!.findViewById(R.id.design_bottom_sheet))
    }

    @Test
    fun sheetShowsItsLayoutRoundedAndIsSkippedOnceTheStateIsSaved() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val sheet = Sheet()
        sheet.show(controller.get().supportFragmentManager, "sheet")
        // `show()` commits the fragment asynchronously, so the main looper is idled before the
        // dialog and views exist.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.dialog!!.isShowing && sheet.image != null)
        val background: MaterialShapeDrawable = sheet.roundedBackground()
        // A positive top-left size and a zero bottom-left size mean only the upper corners are
        // rounded.
        assertTrue(background.topLeftCornerResolvedSize > 0 && background.bottomLeftCornerResolvedSize == 0f)

        // Once stopped, the fragment manager has saved its state. A later `show()` must not throw
        // and leaves the fragment unadded.
        controller.pause().stop()
        val late = Sheet()
        late.show(controller.get().supportFragmentManager, "late")
        assertFalse(late.isAdded)
    }
}
