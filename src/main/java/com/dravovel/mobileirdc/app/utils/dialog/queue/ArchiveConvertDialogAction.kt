/*
 * Queues the archive-convert dialog as an asynchronous step. Its callback hands the result to
 * MainActivityViewModel and only then starts the next action.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.ui.dialog.ArchiveConvertDialog

class ArchiveConvertDialogAction(
    private val context: Context,
    private val mainViewModel: MainActivityViewModel
) : BaseQueueAction() {

    init {
        setSync(sync = false)
    }

    override fun show() {
        ArchiveConvertDialog.show(context) {
            mainViewModel.onArchiveConvertResult(it)
            runNextAction()
        }
    }

}
