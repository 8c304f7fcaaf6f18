/*
 * Two string keys that tell an ordinary balance shortfall apart from an ad one.
 */
package com.dravovel.mobileirdc.event

object InsufficientBalanceEvent {
    // 普通余额不足
    const val balanceInsufficient = "insufficient_balance"

    // 广告余额不足
    const val balanceInsufficientAd = "insufficient_balance_ad"
}
