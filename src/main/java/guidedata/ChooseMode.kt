package guidedata

import androidx.annotation.DrawableRes

/** A control mode offered by the guide. */
data class ChooseMode(var id: Int, var title: String, var desc: String, @DrawableRes var icon: Int)
