/*
 * Declares DailyTaskBean, a class without fields, constructor parameters or methods.
 */
package com.dravovel.mobileirdc.data.model.bean.task

class DailyTaskBean
