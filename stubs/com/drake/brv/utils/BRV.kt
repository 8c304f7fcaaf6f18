// Stands in for BRV's settings object (com.github.liangjingkanji:BRV, not served): the binding variable id of list items.
package com.drake.brv.utils

object BRV {
    var modelId = -1
}
