// Stand-in for Alipay's PayTask (the Alipay SDK, not served): no payment can be made here, so every order ends unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Pays the order of an H5 pay page; it ends unpaid too, with no page to return to. */
    public boolean payInterceptorWithUrl(String h5Url, boolean isShowPayLoading, H5PayCallback callback) {
        callback.onPayResult(new H5PayResultModel("", "4000"));
        return true;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "Alipay is not available");
        result.put("result", "");
        return result;
    }
}
