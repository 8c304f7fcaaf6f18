// Stands in for the Tencent cloud-game SDK (tcgsdk, not served): a session that reports its local
// session on init, connects and draws its first frame when started with a server session.
package com.tencent.tcgsdk.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.tencent.tcgsdk.api.mobile.IMobileTcgSdk
import java.util.UUID

interface ILogger {
    fun d(tag: String?, msg: String?)
    fun e(tag: String?, msg: String?)
    fun i(tag: String?, msg: String?)
    fun v(tag: String?, msg: String?)
    fun w(tag: String?, msg: String?)
}

interface ITcgListener {
    fun onConnectionFailure(errorCode: Int, errorMsg: String?)
    fun onConnectionSuccess()
    fun onConnectionTimeout()
    fun onDrawFirstFrame()
    fun onInitFailure(errorCode: Int)
    fun onInitSuccess(serverSession: String?)
}

enum class LogLevel { INFO }

/** Performance figures of a running session. */
class PerfValue

interface IPcTcgSdk {
    fun setLogHandler(logger: ILogger?)
    fun start(serverSession: String)
    fun stop()
}

/** One session: init reports a local session; start with the server's answer connects. */
internal class TcgSession(appId: Long, private val listener: ITcgListener) : IPcTcgSdk, IMobileTcgSdk {
    private val handler = Handler(Looper.getMainLooper())
    private var logger: ILogger? = null
    private var stopped = false

    init {
        val localSession = "$appId-${UUID.randomUUID()}"
        handler.post { if (!stopped) listener.onInitSuccess(localSession) }
    }

    override fun setLogHandler(logger: ILogger?) {
        this.logger = logger
    }

    override fun start(serverSession: String) {
        logger?.i("TcgSdk", "start $serverSession")
        handler.post {
            if (stopped) return@post
            if (serverSession.isBlank()) {
                listener.onConnectionFailure(-1, "empty server session")
            } else {
                listener.onConnectionSuccess()
                listener.onDrawFirstFrame()
            }
        }
    }

    override fun stop() {
        stopped = true
        logger?.i("TcgSdk", "stop")
    }
}

class TcgSdk2 {
    class Builder(context: Context, private val appId: Long, private val listener: ITcgListener, renderView: View?) {
        fun logLevel(level: LogLevel): Builder = this

        fun build(): IPcTcgSdk? = TcgSession(appId, listener)
    }
}
