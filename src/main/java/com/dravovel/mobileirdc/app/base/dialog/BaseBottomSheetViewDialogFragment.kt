/*
 * Base class for bottom-sheet dialog fragments where each subclass supplies a layout id and a
 * setup step. onCreateView inflates that layout, stores it for contentView and passes it to
 * initViews. onDestroyView clears it again, so contentView can only be read between those two
 * calls. A helper builds a rounded background that keeps the sheet's current look, and show
 * ignores IllegalStateException.
 */
package com.dravovel.mobileirdc.app.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.dravovel.mobileirdc.R

abstract class BaseBottomSheetViewDialogFragment : BottomSheetDialogFragment() {

    private var _contentView: View? = null

    /**
     * Builds a new rounded background for the bottom sheet, copying the colors,
     * elevation and stroke of its current background.
     */
    protected fun createBottomSheetBackground(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            requireContext(),
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()
        // The sheet's background must already be a MaterialShapeDrawable, or this cast throws
        // ClassCastException.
        val oldBackground = bottomSheet.background as MaterialShapeDrawable
        return MaterialShapeDrawable(shapeAppearanceModel).apply {
            initializeElevationOverlay(context)
            fillColor = oldBackground.fillColor
            tintList = oldBackground.tintList
            elevation = oldBackground.elevation
            strokeWidth = oldBackground.strokeWidth
            strokeColor = oldBackground.strokeColor
        }
    }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val contentView: View
        get() = _contentView!!

    abstract fun getLayoutId(): Int

    abstract fun initViews(view: View)



    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the style returned by getTheme.
        return object : BottomSheetDialog(requireContext(), theme) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is stored before initViews runs, because subclasses may read contentView
        // there.
        _contentView = inflater.inflate(getLayoutId(), container)
        initViews(contentView)
        return contentView
    }

    override fun onDestroyView() {
        // Dropping the reference stops the fragment from holding the destroyed view.
        _contentView = null
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Showing after the state was saved is ignored.
        }
    }
}
