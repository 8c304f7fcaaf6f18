/*
 * Checks GameInfoState: choosing a position after a primary game resets primaryState to 0, while
 * game id 8 stays recorded.
 */
package com.dravovel.mobileirdc.data.model.entity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntityRulesTest {
    @Test
    fun choosingAPositionUnselectsTheGame() {
        val state = GameInfoState()
        state.setPrimaryGame(8, "g")
        state.setPrimary(1, 2)
        assertEquals(0, state.primaryState)
        assertEquals(8, state.primaryGameId)
    }
}
