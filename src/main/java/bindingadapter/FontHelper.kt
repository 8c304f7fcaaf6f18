package bindingadapter

import android.graphics.Typeface
import android.widget.TextView

/**
 * Font of the bound text views: a family list such as "PingFangSC-Medium, sans-serif;" in bold or
 * normal style, as the screens build it with Typeface.create.
 */
object FontHelper {

    @JvmStatic
    fun setFont(textView: TextView, fontFamily: String, bold: Boolean) {
        textView.typeface = Typeface.create(fontFamily, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }
}
