/*
 * Drives a real-name check that either submits a typed name and 18-character ID number directly or
 * first runs a face-verification SDK. Input watchers enable the next button. onClick then chooses
 * a route from the shared authentication type. The face route is a chain of asynchronous steps:
 * the view model requests a face sign, the face_sign event passes it to FaceVerifyHelper, and
 * requestSign stores the sign and a transactionId before asking for a face ID. The face_id event
 * launches the SDK, whose success submits the same real-name request. Results come back through
 * view-model observers that show toasts or a result popup, which on success routes onward and
 * finishes.
 */
package com.dravovel.mobileirdc.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClickUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.authentication.FaceVerifyHelper
import com.dravovel.mobileirdc.app.utils.authentication.IdCardValidator
import com.dravovel.mobileirdc.data.videmodel.AuthenticationViewModel
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationBinding
import com.dravovel.mobileirdc.ui.dialog.AuthenticationResultDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.webank.facelight.api.WbCloudFaceVerifySdk
import com.webank.facelight.process.FaceVerifyStatus
import com.webank.mbank.wehttp2.WeLog
import com.webank.mbank.wehttp2.WeOkHttp

import java.util.UUID

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener

import com.webank.facelight.api.result.WbFaceError
import com.webank.facelight.api.result.WbFaceVerifyResult

import com.lxj.xpopup.interfaces.SimpleCallback

import app.eventbus.EventBusManager

import com.lxj.xpopup.core.BasePopupView

class AuthenticationActivity :
    BaseActivity<AuthenticationViewModel, ActivityAuthenticationBinding>() {

    /**
     * 默认httpClient客户端
     */
    private val httpClientBuilder = WeOkHttp()
    /**
     * The trimmed name and ID number captured by authentication(); in face mode both are reset to
     * empty strings, and the ID number is stored with any lowercase x turned to X.
     */
    private var nameSt: String? = null//姓名
    private var idCardNumber: String? = null//用户证件号(身份证)
    /**
     * Set by the two text watchers: the name counts once it is non-empty, the ID number only at
     * exactly 18 characters; initView needs both true.
     */
    private var hasInputName: Boolean = false
    private var hasInputId: Boolean = false

    /**
     * Created in onInitView and used only by the face_sign observer, through a safe call.
     */
    private var dataStore: FaceVerifyHelper? = null
    /**
     * Read from the launching intent; after a success popup it decides between opening
     * AuthenticationInfoActivity and posting authenticationCompleted.
     */
    private var isFromSetting = false

    /**
     * 对比方式
     */
    private var compareType: String? = null
    /**
     * Both go to requestFaceSign and into the SDK input data; userId starts as the stored user's
     * ID and is replaced by a timestamp value after each verification ends.
     */
    private var userId = ""//用户身份标识
    private var requestId = ""

    /**
     * Set in onInitView and used only in the SDK input data, together with licence.
     */
    private var agentId: String = ""

    private var licence: String = ""
    /**
     * Empty until requestSign runs; launchFaceVerify reads them from these fields, so the face_id
     * event must come after requestSign for the SDK to receive them.
     */
    private var transactionId: String = ""
    private var sign: String = ""

    /**
     * Recomputes the next button from the two input flags on every keystroke in either field. When
     * enabled it gets the yellow card, dark text and a 1000 ms debounced click into onClick, so
     * two taps within a second fire once. Otherwise it turns grey and its listener is cleared, so
     * with a 17-character ID number the button does nothing.
     */
    private fun initView() {
        if (hasInputName && hasInputId) {
            //当前两者都输入了
            binding.authenticationNextButtonCs.setCardBackgroundColor(
                ContextCompat.getColor(this, R.color.color_f9dd4a)
            )
            binding.authenticationNextButtonTv.setTextColor(
                ContextCompat.getColor(this, R.color.color_0d)
            )
            ClickUtils.applySingleDebouncing(binding.authenticationNextButtonTv, 1000L) {
                onClick(it)
            }
        } else {
            //当前两者至少有一个为未输入
            binding.authenticationNextButtonCs.setCardBackgroundColor(
                ContextCompat.getColor(this, R.color.color_f3)
            )
            binding.authenticationNextButtonTv.setTextColor(
                ContextCompat.getColor(this, R.color.color_87)
            )
            binding.authenticationNextButtonTv.setOnClickListener(null)
        }
    }

    /**
     * 下一步按钮的点击事件
     */
    @SensorsDataInstrumented
    private fun onClick(v: View?) {
        // Type 2 from the shared event view model takes the face route. Any other non-null type
        // submits the trimmed inputs directly. With a null type the loading dialog appears but no
        // request is sent.
        val type = eventViewModelLazy().authenticationType().value
        if (type == 2) {
            //跳转实人认证
            authentication()
        } else {
            showLoadingDialog("实名中...")
            val authenticationByMeliId = eventViewModelLazy().authenticationByMeliId().value
            if (type != null) {
                viewModel().realNameAuthentication(
                    authenticationByMeliId,
                    type,
                    binding.authenticationInputNameEt.text.toString().trim(),
                    binding.authenticationInputCardEt.text.toString().trim()
                )
            }

        }
        // The click is reported to the analytics helper after either branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * In idCard mode the name must be non-empty, and the ID number must come back unchanged from
     * IdCardValidator.validate_effective; each failure shows a toast and sends nothing. In any
     * other mode, empty name and ID are sent.
     */
    private fun authentication() {
        // 身份证（idCard）|| 人脸（face）
        if (this.compareType == "idCard") {
            //1.01获取用户输入的信息
            this.nameSt = binding.authenticationInputNameEt.text.toString().trim()
            this.idCardNumber = binding.authenticationInputCardEt.text.toString().trim()
            if (nameSt?.length!! > 0) {
                //1.02检验用户的身份证格式
                var idCardNumber = idCardNumber
                if (idCardNumber == null) {
                    Toast.makeText(this, "用户证件号不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                if (idCardNumber.isNotEmpty()) {
                    // The value is uppercased before validation, so an ID ending in 002x is
                    // checked, and later sent, as 002X.
                    if (idCardNumber.contains("x")) {
                        idCardNumber = idCardNumber.replace('x', 'X')
                    }
                    this.idCardNumber = idCardNumber
                    val cardNumberRet = IdCardValidator.validate_effective(idCardNumber)
                    // The validator's return value counts as a pass only when it equals the
                    // normalised input.
                    if (cardNumberRet == idCardNumber) {
                        //通过了身份证校验
                        showLoadingDialog("加载中...")

                        // The reply arrives as the face_sign event handled in createObservers.
                        viewModel().requestFaceSign(
                            nameSt.toString(),
                            this.idCardNumber.toString(),
                            userId,
                            requestId
                        )
                    } else {
                        Toast.makeText(this, "用户证件号错误", Toast.LENGTH_SHORT).show()

                    }
                } else {
                    Toast.makeText(this,"用户证件号不能为空",Toast.LENGTH_SHORT).show()
                    return
                }

            } else {
                Toast.makeText(this, "用户姓名不能为空", Toast.LENGTH_SHORT).show()
                return
            }
        } else {
            // Face-only comparison sends no identity data, so both fields are blanked rather than
            // read from the inputs.
            nameSt = ""
            idCardNumber = ""
            // 人脸（face），直接提交
            showLoadingDialog("加载中...")
            viewModel().requestFaceSign(
                this.nameSt.toString(),
                this.idCardNumber.toString(),
                userId,
                requestId
            )

        }
    }


    companion object {
        const val IS_FROM_SETTING = "is_from_setting"  //是否从设置页面点击进来

        /**
         * Puts into the intent the flag that onInitView reads into isFromSetting.
         */
        fun start(context: Context, isFromSetting: Boolean) {
            val starter = Intent(context, AuthenticationActivity::class.java)
            starter.putExtra(IS_FROM_SETTING, isFromSetting)
            context.startActivity(starter)
        }
    }



    /**
     * Wires view-model results and event-bus messages to the UI; the three event keys carry the
     * face route from sign to face ID.
     */
    override fun createObservers() {
        super.createObservers()

        viewModel().authenticationResult().observe(this) {
            dismissLoadingPopup()
            // The loading popup closes for every code. Code 0 opens the success popup and 999
            // shows a network toast; any other code shows nothing more.
            when (it) {
                //如果实名认证成功
                0 -> {
                    showResultPopup(true) // 显示结果弹窗
                }
                999 -> {
                    ToastUtils.showShort("网络出错~")
                }
            }
        }

        viewModel().authenticationErrorMessage().observe(this) {
            if (StringUtils.isEmpty(it)) {
                ToastUtils.showShort("网络出错~")
            }else{
                // Only this exact message opens the failure popup. Any other non-empty message is
                // shown as a toast, and an empty one becomes the network toast.
                if (it == "您的身份信息已绑定其他账号，请修改后再认证") showResultPopup(false)// 显示结果弹窗
                else ToastUtils.showShort(it)
            }
        }

        //接收FaceSign
        EventBusManager.observe<String>(this, "face_sign") {
            // A non-null sign goes to dataStore under the data_mode_desense key. A null sign ends
            // loading with an error toast.
            if (it != null) {
                //拿到了FaceSign
                dataStore?.request("data_mode_desense", it)
            } else {
                dismissLoadingPopup()
                ToastUtils.showShort("数据异常")
            }
        }

        //接收FaceId
        EventBusManager.observe<String>(this, "face_id") {
            onFaceIdReceived(it) //拿到了FaceId
        }

        //接收获取FaceId失败
        EventBusManager.observe<String>(this, "get_face_id_false") {
            dismissLoadingPopup()
            // Prefixing an empty string turns a null payload into printable text for the toast.
            ToastUtils.showShort("" + it)
        }
    }

    /**
     * Uses GRADE mode with the sign and transactionId that requestSign stored earlier.
     */
    private fun onFaceIdReceived(faceId: String) {
        launchFaceVerify(FaceVerifyStatus.Mode.GRADE, agentId, transactionId, sign, faceId)
    }


    /**
     * 显示结果视图
     * @param isSuccess Boolean
     */
    private fun showResultPopup(isSuccess: Boolean) {
        // The popup cannot be closed by Back or by an outside touch, so it closes through the
        // dialog itself. Only a success popup updates the authentication state, routes onward and
        // finishes in onDismiss. A failure popup just closes and leaves the form open for another
        // attempt.
        com.lxj.xpopup.XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .setPopupCallback(
                object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        if (isSuccess) {
                            eventViewModelLazy().updateAuthenticationState()
                            //如果是从设置页面进来的
                            if (isFromSetting) {
                                val intent = Intent(
                                    this@AuthenticationActivity,
                                    AuthenticationInfoActivity::class.java
                                )
                                // The masked ID keeps index 0 and index 17 with sixteen asterisks
                                // between them, so an 18-character number such as 110105…1234
                                // becomes 1, sixteen asterisks, then 4, again 18 characters; this
                                // matches the length the next button requires.
                                val idCard = binding.authenticationInputCardEt.text.toString()
                                // 只保留证件号的首位和末位
                                val desensitizationIdCard =
                                    idCard.subSequence(0, 1).toString() + "****************" + idCard.subSequence(
                                        17,
                                        18
                                    )
                                intent.putExtra(
                                    "Name",
                                    binding.authenticationInputNameEt.text.toString()
                                )
                                intent.putExtra("idCard", desensitizationIdCard)
                                startActivity(intent)
                            }
                            else {
                                // Without the settings flag, completion is posted to the shared
                                // event view model instead of opening the info screen.
                                eventViewModelLazy().authenticationCompleted().postValue(true)
                            }
                            //当认证成功的时候，关闭此页面
                            finish()
                        }
                    }
                }).asCustom(
                AuthenticationResultDialog(this, isSuccess)
            )
            .show()
    }


    /**
     * Sets up the bar, the title and close binding, the input watchers, the helper and HTTP
     * client, the request identifiers and SDK settings, then the permission request and the launch
     * flag.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(binding.actionBar)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        setTitle("实名认证")
        binding.click = CloseAction()
        binding.authenticationInputNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hasInputName = s.toString().isNotEmpty()
                initView()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.authenticationInputCardEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the exact length is checked here; the full format check happens in
                // authentication().
                hasInputId = s.toString().length == 18
                initView()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        dataStore = FaceVerifyHelper(this)

        // Gives the client 20-second timeouts and body-level logging.
        httpClientBuilder.config().timeout(20L, 20L, 20L).log(WeLog.Level.BODY)

        // A random UUID has 36 characters; removing its 4 hyphens leaves 32 hex characters.
        requestId = UUID.randomUUID().toString()
        requestId = requestId.replace("-", "")
        userId = AppDatabase.getInstance().userDao().getUser().getUserId()

        // 人证比对初始化数据
        agentId = "YOUR_AGENT_ID"
        licence = "YOUR_LICENCE"
        //compareType【idCard：证件照|| face:人脸】
        compareType = "idCard"
        //申请一下权限
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            8
        )
        //这个界面是否是从设置页面点击进来的
        if (intent.extras != null) {
            // Defaults to false when the extra is missing, and is read only when the intent has
            // extras at all.
            isFromSetting = intent.getBooleanExtra(IS_FROM_SETTING, false)
        }
    }

    /**
     * CloseAction action
     */
    inner class CloseAction {
        /**
         * 关闭activity
         */
        fun close() {
            // Bound to the layout through binding.click, so the close control ends the screen.
            this@AuthenticationActivity.finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_authentication
    }

    /**
     * On each ACTION_DOWN, if a focused input is touched outside its bounds, the keyboard is
     * hidden. The event is still passed on, so the touched view gets it too.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutside(v, event)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // v cannot be null here, because isTouchOutside returns false for a null view.
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 判断点击范围为Edittext字段
     *
     * @param v View
     * @param event MotionEvent
     * @return Boolean
     */
    private fun isTouchOutside(v: View?, event: MotionEvent): Boolean {
        // Returns true only when the focused view is one of the two inputs and the touch is
        // outside its rectangle; touches exactly on the edge count as outside. For example, an
        // input at (100, 200) sized 300 by 80 spans 100 to 400 and 200 to 280. A tap at (50, 240)
        // returns true; a tap at (150, 240) returns false.
        if (v != null) {
            if (v.id == R.id.authentication_input_card_et || v.id == R.id.authentication_input_name_et) {
                val location = intArrayOf(0, 0)
                v.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom: Int = top + v.height
                val right: Int = left + v.width
                return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
            }
        }
        return false
    }

    /**
     * 请求sign
     */
    fun requestSign(sign: String) {
        // Stores the sign, stamps a new transactionId from the current milliseconds, and requests
        // a face ID with the trimmed inputs. The answer comes back as the face_id or
        // get_face_id_false event.
        this.sign = sign
        transactionId = "testReflect" + System.currentTimeMillis()
        viewModel().requestFaceId(
            binding.authenticationInputNameEt.text.toString().trim(),
            binding.authenticationInputCardEt.text.toString().trim()
        )
    }


    /**
     *
     * @param mode FaceVerifyStatus.Mode
     * @param agentId String
     * @param transactionId String
     * @param sign String
     * @param aNew String
     */
    fun launchFaceVerify(
        mode: FaceVerifyStatus.Mode?,
        agentId: String?,
        transactionId: String?,
        sign: String?,
        aNew: String?
    ) {
        //朝SDK内部传参【此处透传入参】
        val data = WbCloudFaceVerifySdk.InputData(
            aNew, transactionId,
            agentId, "1.0.0", requestId,
            this.userId, sign, mode, licence
        )
        // The input data above carries faceId (aNew), transactionId, agentId, a version string,
        // requestId, userId, sign, mode and licence. The bundle below turns off the SDK's own
        // success and failure pages, video upload, voice and logging, so outcomes appear only
        // through this activity.
        val bundle = Bundle()
        //自定义传入参数
        bundle.putSerializable("inputData", data)

        //自定义页面显示参数
        bundle.putBoolean("showSuccessPage", false)
        bundle.putBoolean("showFailPage", false)
        bundle.putBoolean("videoUpload", false)
        bundle.putBoolean("playVoice", false)
        bundle.putString(
            "compareType",
            compareType
        )//对比方式【idCard：证件照|| face:人脸】
        bundle.putBoolean("isEnableLog", false)
        // Initialisation reports back through the listener. On success, loading ends and
        // verification starts with handleVerifyResult as its callback. On failure, a
        // parameter-domain error gets its own toast and any other error gets a general one.
        WbCloudFaceVerifySdk.getInstance().initSdk(this, bundle, object :
            WbCloudFaceVerifyLoginListener {
            override fun onLoginSuccess() {
                //初始化刷脸SDK成功
                dismissLoadingPopup()
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@AuthenticationActivity) { result ->
                    handleVerifyResult(result)
                }
            }

            override fun onLoginFailed(error: WbFaceError) {
                //初始化刷脸SDK失败
                dismissLoadingPopup()
                //检测到是传入参数有误，就马上给提示
                if ("WBFaceErrorDomainParams" == error.domain) {
                    Toast.makeText(this@AuthenticationActivity, "传入参数有误！" + error.desc, Toast.LENGTH_SHORT).show()
                } else {
                    //显示SDK失败信息
                    Toast.makeText(this@AuthenticationActivity, "登录刷脸sdk失败！" + error.desc, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Releases the SDK first. A successful result shows loading and submits real-name
     * authentication, whose outcome reaches the authenticationResult observer. A failed result
     * shows its error description if one exists. A null result only triggers the userId reset
     * below.
     */
    private fun handleVerifyResult(result: WbFaceVerifyResult?) {
        WbCloudFaceVerifySdk.getInstance().release()
        if (result != null) {
            if (result.isSuccess) {
                showLoadingDialog("请稍后...")
                val type = eventViewModelLazy().authenticationType().value
                if (type != null) {
                    viewModel().realNameAuthentication(
                        eventViewModelLazy().authenticationByMeliId().value,
                        type,
                        binding.authenticationInputNameEt.text.toString().trim(),
                        binding.authenticationInputCardEt.text.toString().trim()
                    )
                }

            } else {
                val errorInfo = result.error
                if (errorInfo != null) {
                    Toast.makeText(this, "刷脸失败!" + errorInfo.desc, Toast.LENGTH_LONG).show()
                }
            }
        }

        //刷脸结束后重新生成userId
        userId = "WbFaceVerifyREF" + System.currentTimeMillis()
    }

}
