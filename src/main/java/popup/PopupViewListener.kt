package popup

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * A popup's dismissal callback for XPopup.Builder.setPopupCallback: only onDismiss is of interest.
 */
interface PopupViewListener : XPopupCallback {
    override fun beforeDismiss(popupView: BasePopupView?) {}

    override fun onDismiss(popupView: BasePopupView?) {}
}
