// Stand-in for WeCamera's CameraConfig (WeBank face SDK, not served): the configuration a camera runs with.
package com.webank.mbank.wecamera.config;

public class CameraConfig {
}
