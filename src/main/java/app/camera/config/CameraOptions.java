package app.camera.config;

/**
 * The choices a camera configuration is built from.
 */
public class CameraOptions {
}
