package org.webrtc;

import java.util.HashMap;
import java.util.Map;

public class H264Utils {

    /**
     * Format parameters of H264 at level 3.1: constrained high or constrained baseline profile,
     * packetization mode 1, level asymmetry allowed.
     */
    public static Map<String, String> getDefaultH264Params(boolean isHighProfile) {
        Map<String, String> params = new HashMap<>();
        params.put("level-asymmetry-allowed", "1");
        params.put("packetization-mode", "1");
        params.put("profile-level-id", isHighProfile ? "640c1f" : "42e01f");
        return params;
    }
}
