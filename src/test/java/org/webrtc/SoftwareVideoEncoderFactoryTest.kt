/*
 * Robolectric tests of the software video codec factories in the org.webrtc package as they run
 * without native codec libraries. The encoder factory is expected to list only H264 yet build an
 * encoder for VP8 alone, and a decoder factory base with no overrides to list nothing and refuse
 * to create a decoder.
 */
package org.webrtc

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SoftwareVideoEncoderFactoryTest {
    private fun info(name: String) = VideoCodecInfo(name, emptyMap())

    @Test
    fun listsH264AndBuildsVp8Only() {
        val factory = SoftwareVideoEncoderFactory()
        val codecs = factory.implementations
        assertEquals(listOf("H264"), codecs.map { it.name })
        assertEquals("42e01f", codecs[0].params["profile-level-id"])
        // The lowercase vp8 still builds, so codec names are expected to match without regard to
        // case.
        assertTrue(factory.createEncoder(info("vp8")) is LibvpxVp8Encoder)
        // No native codec library: VP9 and H264 are not built; unknown names neither.
        assertNull(factory.createEncoder(info("VP9")))
        assertNull(factory.createEncoder(info("H264")))
        assertNull(factory.createEncoder(info("AV1")))
    }

    @Test
    fun decoderBaseFallsBackToTheDefaults() {
        val factory = object : VideoDecoderFactoryBase() {}
        assertEquals(0, factory.supportedCodecs.size)
        assertThrows(UnsupportedOperationException::class.java) { factory.createDecoder(info("VP8")) }
    }
}
