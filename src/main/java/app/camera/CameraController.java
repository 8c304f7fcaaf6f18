/*
 * Declares a camera controller that merges the CameraOpener, CameraConfigurator, CameraZoomer and
 * CameraCloser contracts and adds preview, session and capture control. The type parameter T lets
 * openCamera return the implementation's own PreviewFrame subtype without a cast.
 */
package app.camera;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.feature.CameraFacing;

import app.camera.config.CameraOptions;
import app.camera.config.CameraState;
import app.camera.config.PreviewParams;
import app.camera.session.CameraCapture;
import app.camera.session.CameraSession;

public interface CameraController<T extends PreviewFrame> extends
        CameraOpener, CameraConfigurator, CameraZoomer, CameraCloser
{
    /**
     * The callback is typed as plain Object, so the compiler checks nothing about what is passed.
     */
    void setCallback(Object callback);

    @Override
    T openCamera(CameraFacing facing);

    @Override
    CameraConfig buildConfig(CameraOptions options);

    @Override
    CameraState getState();

    @Override
    void setZoom(float level);

    void setPreviewFrame(PreviewParams previewFrame, int degrees);

    CameraSession getSession();

    void startPreview();

    CameraCapture getCapture();

    boolean isPreviewing();

    void stopPreview();

    @Override
    void close();

}
