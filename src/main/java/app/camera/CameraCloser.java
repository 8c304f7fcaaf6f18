/*
 * A single no-argument close() that shuts the camera down.
 */
package app.camera;

public interface CameraCloser {

    void close();

}
