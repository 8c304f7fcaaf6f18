/*
 * Defines the contract for chained dialog steps, each of which shows itself and then starts its
 * successor.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

interface QueueAction {

    fun setNextAction(queueAction: QueueAction): QueueAction

    fun runNextAction()

    fun start(): QueueAction

    fun show()

}
