// Stand-in for the WeBank face SDK's FaceVerifyStatus (vendor AAR, not served): the verification modes.
package com.webank.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
