// Stands in for Toaster (com.hjq.toast, not served): shows the text as a short toast.
package com.hjq.toast

import android.widget.Toast
import com.blankj.utilcode.util.Utils

object Toaster {
    @JvmStatic
    fun show(text: CharSequence) = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
}
