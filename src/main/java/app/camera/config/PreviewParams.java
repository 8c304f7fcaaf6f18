package app.camera.config;

/**
 * Size and format of the preview frames.
 */
public class PreviewParams {
}
