package app.camera.session;

/**
 * The capture side of a camera session.
 */
public class CameraCapture {
}
