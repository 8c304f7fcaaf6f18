/*
 * Checks several small helpers of the util package in separate, independent tests: fragment
 * arguments read through property delegates, dp-to-pixel conversion, gzip and deflate round trips,
 * and detection of percent escapes. Each test needs only Robolectric's application and builds its
 * own inputs.
 */
package com.dravovel.mobileirdc.mvvm.util

import android.os.Bundle
import android.os.Parcel
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    class ArgsFragment : Fragment() {
        /**
         * Each delegate reads its key from the fragment's arguments and falls back to the given
         * default when the key is absent, as title shows.
         */
        var count by FragmentArgumentDelegate("k", 0)
        var title by FragmentArgumentDelegate("t", "none")
    }

    @Test
    fun fragmentArgumentsAreReadFromAParcelledBundle() {
        // Writing the Bundle into a Parcel and reading it back gives a parcelled Bundle, like the
        // one a recreated fragment receives. Reading it needs the class loader passed below.
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putInt("k", 5) })
        parcel.setDataPosition(0)
        val fragment = ArgsFragment().apply { arguments = parcel.readBundle(javaClass.classLoader) }
        parcel.recycle()
        assertEquals(5, fragment.count)
        assertEquals("none", fragment.title)
        // Setting count changes what the property returns. The check on requireArguments shows
        // that key k still holds 5, so the write does not reach the arguments Bundle.
        fragment.count = 8
        assertEquals(8, fragment.count)
        assertEquals(5, fragment.requireArguments().getInt("k"))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun dpToPxRoundsToAWholePixel() {
        // xhdpi means a density of 2, so 10 dp gives exactly 20 px.
        assertEquals(20f, DensityUtils.dpToPx(RuntimeEnvironment.getApplication(), 10f), 0f)
    }

    @Test
    fun compressesAndRestoresText() {
        assertEquals("hello", CompressionUtils.gunzipToString(CompressionUtils.gzipToBytes("hello")!!))
        assertEquals("abc", CompressionUtils.inflateToString(CompressionUtils.deflateToBytes("abc")!!))
        // An empty byte array given to gunzipToString throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { CompressionUtils.gunzipToString(ByteArray(0)) }
        // Chinese text that deflates to more than 32767 bytes, read back in chunks that split characters
        val random = java.util.Random(7)
        // The 30000 characters come from the range starting at 0x4e00, 5000 wide, seeded with 7 so
        // every run is the same. Each character takes 3 bytes in UTF-8, 90000 bytes in all.
        val long = String(CharArray(30000) { (0x4e00 + random.nextInt(5000)).toChar() })
        assertEquals(long, CompressionUtils.gunzipToString(CompressionUtils.gzipToBytes(long)!!))
        assertEquals(long, CompressionUtils.inflateToString(CompressionUtils.deflateToBytes(long)!!))
    }

    @Test
    fun theFirstPercentWithTwoCharactersDecides() {
        // Only the first percent sign with two characters after it decides. a%20b is true and 100%
        // has no such sign. In %zz%20 the first one, %zz, is not hex, so the answer is false even
        // though %20 follows.
        assertTrue(UrlEncodingUtils.hasPercentEncoding("a%20b"))
        assertFalse(UrlEncodingUtils.hasPercentEncoding("100%"))
        assertFalse(UrlEncodingUtils.hasPercentEncoding("%zz%20"))
    }
}
