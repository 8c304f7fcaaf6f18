package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.appcompat.app.AppCompatActivity

/** The play screen of a cloud machine (the stream and its controls come with the in-game work). */
class MobileirdcActivity : AppCompatActivity()
