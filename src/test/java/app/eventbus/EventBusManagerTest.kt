/*
 * Checks the event bus against one resumed lifecycle owner, so every observer is active as soon as
 * it registers. One sequence of posts shows that a plain observer registered late gets nothing,
 * while one registered to always consume also receives the last value posted before it registered.
 */
package app.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventBusManagerTest {
    /**
     * Moving the registry to RESUMED makes observers of this owner active at once, so posts reach
     * them without any lifecycle steps in the test.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }.apply { registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }

    @Test
    fun eachPostReachesOneObserverAndAlwaysConsumingOnes() {
        val got = mutableListOf<Any>()
        EventBusManager.observe<Int>(owner, "x") { got += it }
        EventBusManager.postEvent("x", 5)
        // The event was taken: a late observer does not get it, one that always consumes does.
        EventBusManager.observe<Int>(owner, "x") { got += "late $it" }
        // Passing true replays the last posted value, 5, on registration, which is why "always 5"
        // comes before 6 in the expected list.
        EventBusManager.observe<Int>(owner, "x", true) { got += "always $it" }
        // 6 reaches the first observer and the always-consuming one, but not the late plain
        // observer.
        EventBusManager.postEvent("x", 6)
        EventBusManager.observeFlag(owner, "f") { got += "flag $it" }
        // A flag post carries no value, and observeFlag's observer receives true.
        EventBusManager.postFlag("f")
        assertEquals(listOf(5, "always 5", 6, "always 6", "flag true"), got)
    }
}
