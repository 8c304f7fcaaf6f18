/*
 * Holds the guide screen's state: two observable lists filled with fixed entries, each paired with
 * a one-shot event that fires after its list is filled, plus a remote log call whose result is not
 * used. Each loader appends to its list without clearing it first, so a second call adds the same
 * entries again. Observers should react to the event, then read the matching list.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import guidedata.ChooseMode
import guidedata.GuideBanner

class GuideViewModel : BaseViewModel() {
    var chooseModeList = ObservableArrayList<ChooseMode>()
    var bannerList = ObservableArrayList<GuideBanner>()
    var titles = ObservableArrayList<String>()
    /**
     * 选择模式
     */
    val chooseModeEvent: SingleLiveEvent<Void?> = SingleLiveEvent()

    /**
     * 轮播图
     */
    val bannerEvent: SingleLiveEvent<Void?> = SingleLiveEvent()

    /**
     * 记录日志
     * 不需要反馈结果
     */
    fun sendRemoteControlGuideLog(deviceId: Int, pageIndex: Int = 0) {
        rxLifeScope.launch{
            val paramMap = HashMap<String, Any>()
            // A pageIndex of 0, the default, leaves the key out and sends an empty map; pageIndex
            // 3 sends {pageIndex=3}.
            if (pageIndex != 0){
                paramMap["pageIndex"] = pageIndex
            }
            // The response is ignored; only the request itself matters.
            HttpRequestManger.getInstance().request("remote_control_guide", deviceId, paramMap)
        }
    }

    /**
     * 获取Banner数据
     */
    fun getBannerInfo() {
        rxLifeScope.launch {
            bannerList.add(GuideBanner(R.mipmap.guide_mouse, "1.鼠标模式"))
            bannerList.add(GuideBanner(R.mipmap.guide_touch_screen, "2.触屏模式"))
            bannerList.add(GuideBanner(R.mipmap.guide_call_out_keyboard, "3.三指点击呼出打字键盘"))
            bannerList.add(GuideBanner(R.mipmap.guide_right_click_to_call_out, "4.二指点击触发鼠标右键"))
            bannerList.add(GuideBanner(R.mipmap.guide_verification_code, "5.长按拖动滑块验证"))
            // Fired only after all five banners are added, so observers see the full list.
            bannerEvent.call()
        }
    }

    /**
     * 选择模式列表
     */
    fun getChooseModeList() {
        rxLifeScope.launch {
            chooseModeList.add(ChooseMode(1,"鼠标模式", "通用性强",R.mipmap.mouse_mode))
            chooseModeList.add(ChooseMode(2, "触屏模式", "操作更便捷", R.mipmap.touch_screen_mode))
            // Signals observers once both modes are in chooseModeList.
            chooseModeEvent.call()
        }
    }

}
