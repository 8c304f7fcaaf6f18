/*
 * Carries a hang-up text, compared against the companion's names, plus either a card count or a
 * pay entrance, depending on which secondary constructor built it.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean

class HangUpEvent(var text: String) {
    companion object {
        val hangUpImmediately = "HangUpImmediately"
        val hangUpCardUse = "HangUpCardUse"
        val hangUpCardBuy = "HangUpCardBuy"
    }

    /**
     * Stays 0 unless the count constructor set it.
     */
    var hangUpCardCount = 0
    var payEntrance: PayEntranceAppBean? = null

    constructor(text: String, count: Int) : this(text) {
        hangUpCardCount = count
    }

    constructor(text: String, payEntrance: PayEntranceAppBean?) : this(text) {
        this.payEntrance = payEntrance
    }
}
