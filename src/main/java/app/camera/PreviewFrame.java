package app.camera;

/**
 * A camera opened by CameraOpener, with the frames it previews.
 */
public interface PreviewFrame {
}
