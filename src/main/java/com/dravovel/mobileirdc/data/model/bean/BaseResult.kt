package com.dravovel.mobileirdc.data.model.bean

/** The envelope of every backend answer. */
class BaseResult<T>(val code: Int, val message: String, val data: T)
