/*
 * No queries are declared here, so this DAO does nothing.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao

@Dao
interface ProductDataDao
