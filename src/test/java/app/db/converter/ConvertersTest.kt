/*
 * Checks the database's JSON list converters and two beans read by Gson. A converter must
 * round-trip a list and read null, empty or malformed text as an empty list rather than throwing.
 * GameRecord must map the server's key names, and SpareGameConfig's toString must show defaults
 * for absent keys.
 */
package app.db.converter

import com.dravovel.mobileirdc.data.model.bean.v2.GameTag
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConvertersTest {
    @Test
    fun listsRoundTripAndBadTextReadsEmpty() {
        val converter = GameTagListConverter()
        val tags = listOf(GameTag("a"), GameTag("b"))
        // Equality after the round trip relies on GameTag comparing by value.
        assertEquals(tags, converter.fromJson(converter.toJson(tags)))
        for (bad in listOf(null, "", "{")) assertEquals(emptyList<GameTag>(), converter.fromJson(bad))
        // Summing both sizes checks two more converters in one assertion; because sizes cannot be
        // negative, the sum is 0 only if each list is empty.
        assertEquals(0, AppToolListConverter().fromJson("{").size + GameTypeListConverter().fromJson(null).size)
    }

    @Test
    fun gameRecordReadsServerKeys() {
        val record = Gson().fromJson(
            """{"ID":3,"GameId":7,"Game":{"name":"g","peration":"op","vpn_switch":true}}""", GameRecord::class.java)
        assertEquals(listOf<Any?>(3, 7, "g", "op", true),
            listOf(record.recordId, record.gameId, record.game?.name, record.game?.operation, record.game?.vpnSwitch))
        // A number where vpn_switch expects a boolean fails the whole parse instead of reading as
        // false.
        assertThrows(JsonSyntaxException::class.java) {
            Gson().fromJson("""{"Game":{"vpn_switch":1}}""", GameRecord::class.java)
        }
    }

    @Test
    fun spareGameConfigPrintsItsFields() {
        val config = Gson().fromJson("""{"belong_platform":"pc","delay_max":9}""", SpareGameConfig::class.java)
        // The class prints under the name SpareadGame2, and supportVirtual, absent from the JSON,
        // prints as 0; the string itself is the failure message.
        assertTrue(config.toString(), config.toString().startsWith("SpareadGame2(belongPlatform=pc, supportVirtual=0"))
        // The trailing comma shows that delayMax is not the last field printed.
        assertTrue(config.toString().contains("delayMax=9,"))
    }
}
