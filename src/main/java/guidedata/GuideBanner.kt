package guidedata

import androidx.annotation.DrawableRes

/** A page of the guide banner. */
data class GuideBanner(@DrawableRes var img: Int, var title: String)
