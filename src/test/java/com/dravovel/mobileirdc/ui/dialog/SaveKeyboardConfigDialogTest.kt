/*
 * Saves a keyboard layout from the play screen, checks that it lands as a file in the config
 * folder, and checks that the next save dialog lists it. The test first sets up a signed-in user,
 * an older layout file and an empty game session, then builds MobileirdcActivity for that session.
 * The screen is destroyed at the end of the test, and the database is closed after it.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.adapter.SaveKeyboardConfigAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.GameSession.CloudGameInfo
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SaveKeyboardConfigDialogTest {
    @After
    fun close() = AppDatabase.getInstance().close()

    @Test
    fun theKeyboardConfigIsSavedToAndListedFromTheConfigFolder() {
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        AppDatabase.getInstance().openHelper.writableDatabase.execSQL("insert into user_info values ('u1','t',0,'13800000000','','',0,0,0,0,0,0,0,0,0,'','',null,null)")
        // Timestamped 1000 ms after the epoch, so any file written during the test is newer.
        File(Config.getLocalConfigPath(), "Old").apply { parentFile!!.mkdirs(); writeText("[]"); setLastModified(1000) }
        AppDatabase.getInstance().cloudGameInfoDao().insert(CloudGameInfo()) // the session the play screen is opened for
        val screen = Robolectric.buildActivity(MobileirdcActivity::class.java).setup()
        val activity = screen.get()

        val dialog = activity.showSaveKeyboardConfig("[{\"keyCode\":29}]", SaveKeyboardConfigDialog.KEYBOARD_TYPE_GAMEPAD)
        dialog.findViewById<EditText>(R.id.edit_keyboard_name).setText("Race")
        dialog.findViewById<View>(R.id.tv_define).performClick()
        // After confirming, the dialog's result is 1.
        assertEquals(1, dialog.getResult())
        // The gamepad type adds "(手柄)" to the entered name to form the file name. The file holds
        // the layout text unchanged.
        assertEquals("[{\"keyCode\":29}]", File(Config.getLocalConfigPath(), "Race(手柄)").readText())

        // The next save lists the layouts of the folder, the newest first.
        val next = activity.showSaveKeyboardConfig("[]", SaveKeyboardConfigDialog.KEYBOARD_TYPE_NORMAL)
        val rows = next.findViewById<RecyclerView>(R.id.recycler_view_keyboard).adapter as SaveKeyboardConfigAdapter
        // Sorted by last-modified time, newest first, so the layout saved just now comes before
        // "Old".
        assertEquals(listOf("Race(手柄)", "Old"), rows.data.map { it.name })
        screen.destroy() // the play screen observes the one connection manager's events
    }
}
