// Stands in for AndroidAutoSize's ExternalAdaptManager (me.jessyan:autosize, not served): the activities left unadapted.
package me.jessyan.autosize.external

class ExternalAdaptManager {
    private val cancelAdaptList = ArrayList<String>()

    fun addCancelAdaptOfActivity(targetClass: Class<*>) = apply { cancelAdaptList += targetClass.canonicalName!! }

    fun isCancelAdapt(targetClass: Class<*>) = targetClass.canonicalName in cancelAdaptList
}
