/*
 * Holds a mutable list of posts, empty rather than null by default.
 */
package com.dravovel.mobileirdc.data.model.bean

class GameEvaluateBeanList(var list: MutableList<GameEvaluateBean> = mutableListOf())
