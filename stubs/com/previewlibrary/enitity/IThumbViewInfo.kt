// Stands in for the gallery preview library's IThumbViewInfo (not served): an image the preview shows.
package com.previewlibrary.enitity

import android.graphics.Rect

interface IThumbViewInfo {
    fun getUrl(): String
    fun getBounds(): Rect?
}
