/*
 * An empty VideoEncoder; the interface declares no methods to implement.
 */
package org.webrtc;

public class LibvpxVp8Encoder implements VideoEncoder {
}
