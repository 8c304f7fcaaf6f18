/*
 * Shows a centered popup where the user types a room name and hands the trimmed name to the
 * SubmitListener it was given. initPopupContent looks up the views, wires the back, clear and
 * submit clicks, and shows the clear icon only while the field holds text. A non-blank initial
 * content is put into the field after the watcher and filter are attached, so a prefilled name
 * already shows the clear icon. Blank or whitespace-only input shows a short toast and never
 * reaches the listener.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.view.TextInputFilter
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 *  创建房间 dialog - 横屏
 */
class CreateRoomLandDialog(
    context: Context,
    private var content: String,
    private val clickCreateRoomLandSubmit: SubmitListener
) : CenterPopupView(context) {

    /**
     * Bound in initPopupContent; because these are lateinit, reading one before that call throws.
     */
    private lateinit var roomNameEdit: EditText
    private lateinit var clearIcon: ImageView
    private lateinit var backView: View
    private lateinit var submitView: View

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_create_room_land
    }


    override fun initPopupContent() {
        super.initPopupContent()
        backView = findViewById(R.id.rl_land_back)
        roomNameEdit = findViewById(R.id.edit_land_room)
        clearIcon = findViewById(R.id.iv_room_clear_edit_text)
        submitView = findViewById(R.id.create_room_submit_land_cv)
        backView.setOnClickListener {
            onBackClick(it)
        }
        roomNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) {
                    //清除x
                    clearIcon.visibility = View.VISIBLE
                } else {
                    clearIcon.visibility = View.GONE
                }
            }
        })
        // Assigning filters replaces any filters set in the layout with the single
        // TextInputFilter.
        roomNameEdit.filters = arrayOf<InputFilter>(TextInputFilter())
        // isSpace treats null, empty and whitespace-only strings alike, so a content of "  "
        // leaves the field empty.
        if (!StringUtils.isSpace(content)) {
            roomNameEdit.setText(content)
        }
        submitView.setOnClickListener {
            onSubmitClick(it)
        }
        clearIcon.setOnClickListener {
            onClearClick(it)
        }
    }

    interface SubmitListener {
        fun onSubmit(content: String?)
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onSubmitClick(view: View) {
        //创建房间
        if (StringUtils.isSpace(roomNameEdit.text.toString().trim())) {
            ToastUtils.showShort("房间名称不能为空")
            return
        }
        if (roomNameEdit.text.toString().isEmpty()) {
            ToastUtils.showShort("房间名称不能为空")
            return
        }
        // This method does not dismiss the popup; only the back view closes it here.
        clickCreateRoomLandSubmit.onSubmit(roomNameEdit.text.toString().trim())
    }


    @SensorsDataInstrumented
    private fun onClearClick(view: View) {
        // Clearing the text fires afterTextChanged with an empty editable, which hides the clear
        // icon again.
        roomNameEdit.setText("")
    }

}
