// Stands in for the Tencent cloud-game SDK's mobile-game part (tcgsdk, not served): the same
// session as the PC one, with a listener that also hears of configuration changes.
package com.tencent.tcgsdk.api.mobile

import android.content.Context
import android.view.View
import com.tencent.tcgsdk.api.ILogger
import com.tencent.tcgsdk.api.ITcgListener
import com.tencent.tcgsdk.api.LogLevel
import com.tencent.tcgsdk.api.TcgSession

/** The cloud game's screen configuration. */
class Configuration

interface ITcgMobileListener : ITcgListener {
    fun onConfigurationChanged(configuration: Configuration?)
}

interface IMobileTcgSdk {
    fun setLogHandler(logger: ILogger?)
    fun start(serverSession: String)
    fun stop()
}

class MobileTcgSdk {
    class Builder(context: Context, private val appId: Long, private val listener: ITcgMobileListener, renderView: View?) {
        fun logLevel(level: LogLevel): Builder = this

        fun build(): IMobileTcgSdk? = TcgSession(appId, listener)
    }
}
