// Stands in for JPush's TagAliasCallback (push SDK, not served): the answer to an alias and tags request.
package cn.jpush.android.api

fun interface TagAliasCallback {
    fun gotResult(responseCode: Int, alias: String?, tags: Set<String>?)
}
