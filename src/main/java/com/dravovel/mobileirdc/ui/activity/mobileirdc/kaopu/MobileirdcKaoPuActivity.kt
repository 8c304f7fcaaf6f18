package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import androidx.appcompat.app.AppCompatActivity

/** The play screen of a KaoPu cloud game (the stream and its controls come with the in-game work). */
class MobileirdcKaoPuActivity : AppCompatActivity()
