// Stands in for Pangle's landscape stub activity (ad SDK, not served): the host its landscape ads open in.
package com.bytedance.sdk.openadsdk.stub.activity

import android.app.Activity

class Stub_Standard_Landscape_Activity : Activity()
