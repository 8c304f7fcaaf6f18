/*
 * No-argument function that resolves the context's LifecycleOwner through getLifecycleOwner() on
 * each call and may return null.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dravovel.mobileirdc.app.utils.getLifecycleOwner

internal class QueueDialogLifecycleOwner(private val context: Context) : () -> LifecycleOwner? {

    override fun invoke(): LifecycleOwner? {
        return context.getLifecycleOwner()
    }
}
