// Stand-in for WeCamera's CameraFacing (WeBank face SDK, not served): which camera to open.
package com.webank.mbank.wecamera.config.feature;

public class CameraFacing {
}
