/*
 * An empty class that getSignManager decodes its answer's data into.
 */
package com.dravovel.mobileirdc.data.model.bean

class SignManagerBean
