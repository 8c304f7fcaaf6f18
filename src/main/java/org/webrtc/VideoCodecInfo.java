package org.webrtc;

import java.util.Map;

/**
 * A codec by name ("VP8", "H264" ...) with its format parameters.
 */
public class VideoCodecInfo {
    public final String name;
    public final Map<String, String> params;

    public VideoCodecInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }
}
