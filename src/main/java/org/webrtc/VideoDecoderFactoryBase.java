/*
 * Keeps a decoder observer and a video observer, and passes this factory to DecoderFactoryDefaults
 * for decoder creation and codec listing.
 */
package org.webrtc;

import defaults.DecoderFactoryDefaults;

/**
 * Every factory method hands this instance to DecoderFactoryDefaults, so each call sees whatever
 * observers are set at that moment.
 */
public abstract class VideoDecoderFactoryBase implements VideoDecoderFactory {
    /**
     * Public, so it can be assigned directly as well as through its setter; it stays null until
     * one of them runs.
     */
    public VideoDecoder.DecoderObserver decoderObserver;
    public VideoObserver videoObserver;

    public void setDecoderObserver(VideoDecoder.DecoderObserver decoderObserver) {
        this.decoderObserver = decoderObserver;
    }

    public void setVideoObserver(VideoObserver videoObserver) {
        this.videoObserver = videoObserver;
    }

    @Override
    public VideoDecoder createDecoder(String codecType) {
        // Takes a bare codec name, while the overload below takes full codec info; both delegate
        // with this factory.
        return DecoderFactoryDefaults.createDecoderForName(this, codecType);
    }

    @Override
    public VideoDecoder createDecoder(VideoCodecInfo videoCodecInfo) {
        return DecoderFactoryDefaults.createDecoderForCodec(this, videoCodecInfo);
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return DecoderFactoryDefaults.getSupportedCodecs(this);
    }
}
