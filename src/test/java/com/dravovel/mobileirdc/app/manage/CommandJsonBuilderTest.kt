/*
 * Compares the exact strings produced by CommandJsonBuilder's builders, along with its scan-code
 * mapping and Base64 helper. Whole strings are compared, so key order and number formatting both
 * count.
 */
package com.dravovel.mobileirdc.app.manage

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommandJsonBuilderTest {
    @Test
    fun buildersGiveTheDocumentedJson() {
        assertEquals("""{"cmd":"heartbeat","cmd_id":9999}""", CommandJsonBuilder.buildHeartbeat())
        // 2000 goes in and 2000000 comes out as bps: the bitrate argument is multiplied by 1000.
        assertEquals("""{"cmd":"change_bitrate","body":{"fps":60,"bps":2000000}}""", CommandJsonBuilder.buildChangeBitrate(60, 2000))
        assertEquals("""{"type":"gamepadkey","key":4,"down":true}""", CommandJsonBuilder.buildGamepadKey(4, true))
        assertEquals(
            """{"cmd":"check_dc_list","cmd_id":9999,"body":{"game_id":0,"dc_id":5,"tx_group_id":"g","tx_game_id":"k"}}""",
            CommandJsonBuilder.buildCheckDcListWithGroup(dcId = 5, txGroupId = "g", tvGameId = "k")
        )
        // Scan code 30 maps to flag 256, while an unmapped code such as 99 gives -1.
        assertEquals(256, CommandJsonBuilder.scanCodeToButtonFlag(30))
        assertEquals(-1, CommandJsonBuilder.scanCodeToButtonFlag(99))
        // Standard padded Base64 with no trailing line break.
        assertEquals("YWI=", CommandJsonBuilder.encodeToBase64("ab"))
    }
}
