/*
 * Opens the camera on the given side and returns its PreviewFrame.
 */
package app.camera;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

public interface CameraOpener {

    PreviewFrame openCamera(CameraFacing facing);

}
