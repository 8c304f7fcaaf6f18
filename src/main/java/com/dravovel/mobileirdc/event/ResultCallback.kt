/*
 * A callback that receives a success flag and a string result together.
 */
package com.dravovel.mobileirdc.event

interface ResultCallback {
    fun onResult(success: Boolean, result: String)
}
