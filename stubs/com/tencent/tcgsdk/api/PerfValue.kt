// Stands in for the Tencent cloud-game SDK's PerfValue (tcgsdk, not served): the stream's performance figures.
package com.tencent.tcgsdk.api

class PerfValue(
    var fps: Int = 0,
    var rtt: Int = 0,
    var bitrate: Int = 0,
    var packetLost: Int = 0
)
