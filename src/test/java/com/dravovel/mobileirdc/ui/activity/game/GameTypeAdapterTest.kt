package com.dravovel.mobileirdc.ui.activity.game

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameTypeData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameTypeAdapterTest {
    @Test
    fun theHighlightFollowsTheSelectedCategory() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = GameTypeAdapter()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        adapter.setList(listOf(GameTypeData(1, "a"), GameTypeData(2, "b")))
        fun marks(): List<Int> {
            val spec = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY)
            list.measure(spec, spec)
            list.layout(0, 0, 500, 500)
            return (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.iv_select_game).visibility }
        }
        adapter.selectPosition(0)
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), marks())
        adapter.selectPosition(1)
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), marks())
    }
}
