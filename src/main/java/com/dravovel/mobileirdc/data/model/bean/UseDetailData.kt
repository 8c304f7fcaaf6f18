/*
 * An empty class that getUseDetail decodes its nullable answer data into.
 */
package com.dravovel.mobileirdc.data.model.bean

class UseDetailData
