// Stands in for the WebRTC engine's stats report (org.webrtc, not served); no member is called.
package org.webrtc

class StatsReport
