package app.camera.config;

/**
 * What the opened camera reports about itself.
 */
public class CameraState {
}
