package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

/** Today's sign-in state: signed 0 means not signed yet. */
class SignedBean(var signed: Int = 0)
