package app.codec

import org.apache.commons.codec.EncoderException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObjectComparatorTest {
    private fun encoder(encode: (String) -> String) = object : StringEncoder {
        override fun encodeString(source: String) = encode(source)
        override fun encodeObject(source: Any?): Any = encodeString(source as String)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun comparesByEncoding() {
        val byReversed = ObjectComparator(encoder { it.reversed() }) as Comparator<Any>
        assertEquals(listOf("ba", "ca", "ab"), listOf("ab", "ba", "ca").sortedWith(byReversed))
        // A failing encoder ranks the two objects equal.
        assertEquals(0, ObjectComparator(encoder { throw EncoderException("no") }).compare("a", "b"))
    }
}
