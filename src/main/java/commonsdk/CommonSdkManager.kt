package commonsdk

import android.content.Context
import com.blankj.utilcode.util.LogUtils

/** Sets up the common libraries: logging is on in debug builds only. */
object CommonSdkManager {
    fun init(context: Context, isDebug: Boolean) {
        LogUtils.getConfig().setLogSwitch(isDebug)
    }
}
