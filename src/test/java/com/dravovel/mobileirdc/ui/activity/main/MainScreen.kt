package com.dravovel.mobileirdc.ui.activity.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.Robolectric

/** The main screen a test opened last: tests share one process, and a screen left open takes the one-shot events its successors wait for. */
private var opened: MainActivity? = null

/**
 * Opens the main screen as Android does. The one an earlier test left open can no longer be closed
 * through Android once its test has ended, so its lifecycle is ended, which drops its observers.
 */
fun openMainScreen(): MainActivity {
    (opened?.lifecycle as? LifecycleRegistry)?.currentState = Lifecycle.State.DESTROYED
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { opened = it }
}
