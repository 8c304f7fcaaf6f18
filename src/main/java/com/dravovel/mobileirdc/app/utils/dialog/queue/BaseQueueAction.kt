/*
 * Provides shared chaining for queued dialogs. Each action keeps a link to the one after it.
 * start() shows this action, then either starts the next one at once or leaves that to the
 * subclass's own callback.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

abstract class BaseQueueAction : QueueAction {

    private var nextAction: QueueAction? = null

    // true: the next action starts right after show()
    private var isSync = true

    override fun setNextAction(queueAction: QueueAction): QueueAction {
        this.nextAction = queueAction
        // Returns this action, not queueAction, so repeated chained calls all overwrite this
        // action's link.
        return this
    }

    override fun runNextAction() {
        // Does nothing for the last action in the chain.
        nextAction?.start()
    }

    protected fun setSync(sync: Boolean): QueueAction {
        this.isSync = sync
        return this
    }

    override fun start(): QueueAction {
        show()
        if (isSync) {
            runNextAction()
        }
        return this
    }

}
