// Stand-in for the WeBank HTTP client's WeLog (vendor AAR, not served): how much of each request is logged.
package com.webank.mbank.wehttp2;

public class WeLog {
    public enum Level {
        NONE, BODY
    }
}
