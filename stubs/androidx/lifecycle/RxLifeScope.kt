// Stands in for RxLife-Coroutine's RxLifeScope (not served): coroutines on the main thread, cancelled with their ViewModel or lifecycle.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.Closeable

class RxLifeScope : Closeable {

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null)

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null
    ): Job = coroutineScope.launch {
        try {
            onStart?.invoke()
            block()
        } catch (e: Throwable) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }

    override fun close() = coroutineScope.cancel()
}

private const val JOB_KEY = "androidx.lifecycle.RxLifeScope.JOB_KEY"

val ViewModel.rxLifeScope: RxLifeScope
    get() = getTag(JOB_KEY) ?: setTagIfAbsent(JOB_KEY, RxLifeScope())

private val ownerScopes = java.util.WeakHashMap<LifecycleOwner, RxLifeScope>()

val LifecycleOwner.rxLifeScope: RxLifeScope
    get() = ownerScopes.getOrPut(this) {
        RxLifeScope().also { scope ->
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    scope.close()
                    ownerScopes.remove(this)
                }
            })
        }
    }
