// Stand-in for Alipay's H5PayCallback (the Alipay SDK, not served): the result of an H5 page payment.
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
