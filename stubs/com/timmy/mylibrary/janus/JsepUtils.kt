// Stands in for the in-house Janus client's JSEP helper (not served): a JSEP object as a session description.
package com.timmy.mylibrary.janus

import org.json.JSONObject
import org.webrtc.SessionDescription

object JsepUtils {
    fun toSessionDescription(jsep: JSONObject?): SessionDescription = SessionDescription(
        SessionDescription.Type.fromCanonicalForm(jsep?.optString("type").orEmpty()),
        jsep?.optString("sdp").orEmpty()
    )
}
