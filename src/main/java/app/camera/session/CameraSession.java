package app.camera.session;

/**
 * The camera session that runs the preview.
 */
public class CameraSession {
}
