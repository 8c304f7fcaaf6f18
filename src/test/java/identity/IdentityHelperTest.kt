/*
 * A Robolectric test of the id IdentityHelper keeps: nothing is stored at first, fetchInfo then
 * creates one that each reader returns with source "stored", and resetId clears it so the next
 * readId gives a new value with source "generated".
 */
package identity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IdentityHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun keepsOneIdUntilReset() {
        assertNull(IdentityHelper.getInfo(context))
        val info = IdentityHelper.fetchInfo(context)
        assertEquals("local", info.key)
        // readId, getCachedId and loadInfo must all agree with what fetchInfo returned.
        assertEquals(info.value, IdentityHelper.readId(context))
        assertEquals(info.value, IdentityHelper.getCachedId(context))
        assertEquals(info.timestamp, IdentityHelper.loadInfo(context).timestamp)
        assertEquals("stored", IdentityHelper.readSource(context))
        assertFalse(IdentityHelper.isOptedOut(context))

        IdentityHelper.resetId(context)
        assertNull(IdentityHelper.getCachedId(context))
        assertNull(IdentityHelper.loadInfo(context))
        assertNotEquals(info.value, IdentityHelper.readId(context))
        assertEquals("generated", IdentityHelper.readSource(context))
    }
}
