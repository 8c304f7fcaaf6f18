package com.dravovel.mobileirdc.data.model.bean

/** A dispatch centre of the dispatch list; its address is host:port. */
data class DispatchData(var dispatchAddress: String = "")
