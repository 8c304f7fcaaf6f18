package com.dravovel.mobileirdc.app.manage

import com.dravovel.mobileirdc.app.base.AppDatabase

/** The connection manager is one per process and keeps the database of its first use: hand it the test's own. */
fun MobileirdcWebSocketManage.useCurrentDatabase() {
    javaClass.getDeclaredField("appDatabase\$delegate").apply { isAccessible = true }.set(this, lazyOf(AppDatabase.getDatabase()))
}
