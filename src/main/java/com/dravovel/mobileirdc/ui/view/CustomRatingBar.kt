/*
 * The rating and minRating fields are shared by the star click handlers and setMinRating.
 * refreshStars turns the rating into each star's selected state, which the selector drawable then
 * shows.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.dravovel.mobileirdc.R

/** Five stars; tapping the n-th sets the rating to n (not below the minimum). */
class CustomRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Count of lit stars; refreshStars selects that many children from the left.
     */
    private var rating = 0
    private var minRating = 0
    private var listener: ((Int) -> Unit)? = null

    init {
        for (i in 1..5) {
            addView(ImageView(context).apply {
                setImageResource(R.drawable.selector_rating_star)
                setOnClickListener {
                    // For example, with minRating 3, a tap on the second star gives rating 3, so
                    // three stars light.
                    rating = maxOf(i, minRating)
                    refreshStars()
                    listener?.invoke(rating)
                }
            })
        }
    }

    fun setOnRatingChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setMinRating(minRating: Int) {
        this.minRating = minRating
        // Only raises the stored rating; it neither redraws nor tells the listener, so call
        // refreshStars afterwards to show it.
        rating = maxOf(rating, minRating)
    }

    fun refreshStars() {
        // Child i (0-based) is selected when i < rating, so rating 2 selects children 0 and 1.
        for (i in 0 until childCount) getChildAt(i).isSelected = i < rating
    }
}
