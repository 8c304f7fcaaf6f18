/*
 * Pairs a result code with a keyboard type as two mutable Ints.
 */
package com.dravovel.mobileirdc.data.model.entity

data class KeyBoardTypeBean(var result: Int, var keyType: Int)
