// Stands in for the in-house WebRTC library's data-channel settings (not served); no member is read.
package com.timmy.mylibrary

class DataChannelParameters(
    ordered: Boolean,
    maxRetransmitTimeMs: Int,
    maxRetransmits: Int,
    protocol: String,
    negotiated: Boolean,
    id: Int,
)
