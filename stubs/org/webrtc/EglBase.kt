// Stands in for the WebRTC engine's EGL context (org.webrtc, not served); no member is called.
package org.webrtc

interface EglBase
