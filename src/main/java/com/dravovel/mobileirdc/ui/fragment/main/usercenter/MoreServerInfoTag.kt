package com.dravovel.mobileirdc.ui.fragment.main.usercenter

/** The entries of the "more services" grid. */
enum class MoreServerInfoTag {
    TASK_CENTER, REDEMPTION, SYSTEM_SETTING, SERVICE, DEVELOP
}
