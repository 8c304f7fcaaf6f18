/*
 * A mutable status holder whose fields default to zero, false or empty, and whose toString renders
 * the object as JSON through Gson.
 */
package app.state

import com.blankj.utilcode.util.GsonUtils

class StatusInfo {
    var timestamp: Long = 0L
    var paused: Boolean = false
    var enabled: Boolean = false
    var ready: Boolean = false
    var name: String = ""
    var title: String = ""
    var label: String = ""
    var summary: String = ""

    override fun toString(): String {
        return GsonUtils.toJson(this)
    }
}
