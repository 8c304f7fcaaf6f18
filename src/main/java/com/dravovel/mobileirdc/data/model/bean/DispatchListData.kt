/*
 * Wraps the dispatch centre list, which stays null until it is set.
 */
package com.dravovel.mobileirdc.data.model.bean

class DispatchListData(var list: List<DispatchData>? = null)
