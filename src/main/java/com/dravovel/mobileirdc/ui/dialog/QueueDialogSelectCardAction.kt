/*
 * Selects the first of the given cards in the dialog's cardAdapter. An empty list makes first()
 * throw NoSuchElementException.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.dravovel.mobileirdc.data.model.bean.UseCardData

internal class QueueDialogSelectCardAction(
    private val dialog: QueueDialog,
    private val cards: List<UseCardData>
) : () -> Unit {

    override fun invoke() {
        dialog.cardAdapter.selectCard(cards.first())
    }
}
