// Stands in for JPush's JPushInterface (push SDK, not served): no push server here; it keeps the alias and tags set.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    var isInited = false
        private set
    var alias: String? = null
        private set
    var tags: Set<String> = emptySet()
        private set

    @JvmStatic
    fun init(context: Context) {
        isInited = true
    }

    @JvmStatic
    fun setAliasAndTags(context: Context, alias: String?, tags: Set<String>?, callback: TagAliasCallback?) {
        this.alias = alias
        this.tags = tags ?: emptySet()
        callback?.gotResult(0, alias, tags)
    }

    @JvmStatic
    fun setAlias(context: Context, sequence: Int, alias: String) {
        this.alias = alias
    }

    @JvmStatic
    fun setTags(context: Context, sequence: Int, tags: Set<String>) {
        this.tags = tags
    }
}
