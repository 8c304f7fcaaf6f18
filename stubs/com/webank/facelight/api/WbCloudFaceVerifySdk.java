// Stand-in for the WeBank face SDK's WbCloudFaceVerifySdk (vendor AAR, not served): no face check can run here, so every verification ends not verified.
package com.webank.facelight.api;

import android.content.Context;
import android.os.Bundle;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

/**
 * Unlike WeBank's SDK, initSdk contacts no server: it succeeds whenever the bundle holds an
 * InputData under "inputData" and fails with a params error otherwise. startWbFaceVerifySdk opens
 * no camera and calls onFinish at once with a failed result, and release does nothing.
 */
public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Logs in when the bundle carries its "inputData"; a missing one is a parameter error. */
    public void initSdk(Context context, Bundle bundle, WbCloudFaceVerifyLoginListener listener) {
        if (bundle == null || !(bundle.getSerializable("inputData") instanceof InputData)) {
            listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "inputData is missing"));
        } else {
            listener.onLoginSuccess();
        }
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        listener.onFinish(new WbFaceVerifyResult(false,
                new WbFaceError("WBFaceErrorDomainNativeProcess", "face verification is not available")));
    }

    public void release() {
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                String openApiNonce, String openApiUserId, String openApiSign, FaceVerifyStatus.Mode verifyMode,
                String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
