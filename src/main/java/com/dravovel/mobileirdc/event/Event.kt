/*
 * Wraps a value so that only the first getContentIfNotHandled call returns it and later calls
 * return null, while peekContent ignores that flag.
 */
package com.dravovel.mobileirdc.event

open class Event<out T>(private val content: T) {

    private var handled = false

    /**
     * 如果未处理，返回被包装的内容..
     */
    fun getContentIfNotHandled(): T? =
        if (handled) {
            null
        } else {
            handled = true
            content
        }

    fun isHandled() = handled

    fun peekContent() = content
}
