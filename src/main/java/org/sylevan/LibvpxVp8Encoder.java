package org.sylevan;

public class LibvpxVp8Encoder implements VideoEncoder {
}
