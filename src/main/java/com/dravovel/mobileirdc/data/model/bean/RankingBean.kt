/*
 * Declares RankingBean and its nested RankingItem, neither of which holds any fields.
 */
package com.dravovel.mobileirdc.data.model.bean

class RankingBean {
    class RankingItem
}
