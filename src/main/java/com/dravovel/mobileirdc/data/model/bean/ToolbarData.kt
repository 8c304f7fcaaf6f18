/*
 * Holds a toolbar's title and its title and background colours, all required.
 */
package com.dravovel.mobileirdc.data.model.bean

data class ToolbarData(var title: String, var titleColor: Int, var bgColor: Int)
