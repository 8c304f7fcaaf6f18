package app.state

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusInfoTest {
    @Test
    fun printsItselfAsJson() {
        val json = JSONObject(StatusInfo().apply { name = "n"; ready = true; timestamp = 7 }.toString())
        assertEquals("n", json.getString("name"))
        assertEquals(true, json.getBoolean("ready"))
        assertEquals(7L, json.getLong("timestamp"))
        assertEquals(8, json.length())
    }
}
