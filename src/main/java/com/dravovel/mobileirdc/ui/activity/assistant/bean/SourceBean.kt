/*
 * Declares an empty class with no fields or members; its instances carry no data.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.bean

class SourceBean
