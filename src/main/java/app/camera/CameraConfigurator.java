/*
 * Builds the library's CameraConfig from CameraOptions and reports the opened camera's
 * CameraState.
 */
package app.camera;

import com.webank.mbank.wecamera.config.CameraConfig;

import app.camera.config.CameraOptions;
import app.camera.config.CameraState;

public interface CameraConfigurator {

    CameraConfig buildConfig(CameraOptions options);

    CameraState getState();

}
