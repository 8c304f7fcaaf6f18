/*
 * A single setter that moves the camera's zoom to a float level.
 */
package app.camera;

public interface CameraZoomer {

    void setZoom(float level);

}
