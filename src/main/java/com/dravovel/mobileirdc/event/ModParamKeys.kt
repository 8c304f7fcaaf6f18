/*
 * Parameter key names for mod, set, tier and action values.
 */
package com.dravovel.mobileirdc.event

object ModParamKeys {
    const val modIdKey = "mod_id"
    const val setIdKey = "set_id"
    const val tierIdKey = "tier_id"

    const val actKey = "act"
}
