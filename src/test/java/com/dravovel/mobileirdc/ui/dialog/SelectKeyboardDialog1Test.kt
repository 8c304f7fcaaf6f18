/*
 * Checks that the play screen's keyboard picker lists locally saved layouts and applies one. Two
 * layout files are written to the config folder, with the first one backdated, and a session row
 * is inserted so MobileirdcActivity can open. The test then picks the local tab, clicks a row and
 * presses the use button. The result is read back from the disk cache and from the keyboard view
 * model.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.entity.KeyBoardTypeBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.adapter.SelectKeyboardCollectAndLocalAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import com.dravovel.mobileirdc.app.base.AppDatabase
import session.GameSession.CloudGameInfo

@RunWith(RobolectricTestRunner::class)
class SelectKeyboardDialog1Test {
    @Test
    fun theLocalTabListsTheConfigFolderAndUseAppliesThePickedLayout() {
        // Backdated to 1000 ms after the epoch so it sorts after the file written next.
        File(Config.getLocalConfigPath(), "Old").apply { parentFile!!.mkdirs(); writeText("[]"); setLastModified(1000) }
        File(Config.getLocalConfigPath(), "Race(手柄)").writeText("[{\"keyCode\":29}]")
        AppDatabase.getInstance().cloudGameInfoDao().insert(CloudGameInfo()) // the session the play screen is opened for
        val screen = Robolectric.buildActivity(MobileirdcActivity::class.java).setup()
        val activity = screen.get()

        val dialog = activity.showSelectKeyboard()
        // item_3 switches the dialog to the list of local layout files.
        dialog.findViewById<View>(R.id.item_3).performClick()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_collect_local_keyboard)
        val rows = list.adapter as SelectKeyboardCollectAndLocalAdapter
        // The newest file comes first.
        assertEquals(listOf("Race(手柄)", "Old"), rows.data.map { it.localCustomKeyboardFile!!.name })

        // Nothing picked: nothing is applied.
        dialog.findViewById<View>(R.id.btn_use_keyboard).performClick()
        // Pressing use with no row selected leaves the type event empty.
        assertNull(activity.keyboardViewModel.keyboardTypeEvent.value)

        // Row 0 of the data sits under the spacer header; a gamepad layout goes to hand_key_config.
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
        // Adapter position 1 is the first data row, "Race(手柄)".
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.btn_use_keyboard).performClick()
        ShadowLooper.idleMainLooper()
        // The picked file's content is written to the disk cache under hand_key_config.
        assertEquals("[{\"keyCode\":29}]", CacheDiskStaticUtils.getString("hand_key_config"))
        // The view model event carries the applied keyboard type.
        assertEquals(KeyBoardTypeBean(3, 2), activity.keyboardViewModel.keyboardTypeEvent.value)
        screen.destroy() // the play screen observes the one connection manager's events
    }
}
