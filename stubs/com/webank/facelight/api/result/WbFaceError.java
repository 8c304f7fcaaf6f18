// Stand-in for the WeBank face SDK's WbFaceError (vendor AAR, not served): where an error arose and what it was.
package com.webank.facelight.api.result;

public class WbFaceError {
    private final String domain;
    private final String desc;

    public WbFaceError(String domain, String desc) {
        this.domain = domain;
        this.desc = desc;
    }

    public String getDomain() {
        return domain;
    }

    public String getDesc() {
        return desc;
    }
}
