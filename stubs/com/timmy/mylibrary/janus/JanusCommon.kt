// Stands in for the in-house Janus client's settings (not served): where and which room to join.
package com.timmy.mylibrary.janus

class JanusCommon {
    class ConnectionConfig(val url: String, val roomId: Long, val display: String, val role: Int)
}
