package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import androidx.appcompat.app.AppCompatActivity

/** The play screen of a Tencent cloud game (the stream and its controls come with the in-game work). */
class MobileirdcTencentActivity : AppCompatActivity()
