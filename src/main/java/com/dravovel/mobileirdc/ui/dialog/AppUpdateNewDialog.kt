/*
 * Shows an app-update popup for an ApkUpdateBean, downloads the APK with FileDownloader and hands
 * it to the system installer. initPopupContent stores a version-specific save path through Config,
 * fills the views and wires the buttons. The update button installs an already installable file at
 * that path; otherwise, once the storage permission request succeeds, it runs startDownload.
 * Listener callbacks move downloadState between the companion codes and relabel the views, and
 * showDownloadError turns failures into a message for the log view model.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.utils.ApkInstallChecker
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.ApkUpdateBean
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.exception.FileDownloadGiveUpRetryException
import com.liulishuo.filedownloader.exception.FileDownloadHttpException
import com.liulishuo.filedownloader.exception.FileDownloadNetworkPolicyException
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException
import com.liulishuo.filedownloader.exception.PathConflictException
import com.lxj.xpopup.core.CenterPopupView

class AppUpdateNewDialog : CenterPopupView {

    private lateinit var progressView: TextView
    private lateinit var appVersionView: TextView
    private lateinit var updateInfoView: TextView
    private lateinit var skipVersionView: TextView
    private lateinit var closeImageView: ImageView
    private lateinit var updateNowView: TextView
    /**
     * Stays null when the one-argument constructor is used; then no view text is filled in and
     * onGranted starts no download.
     */
    private var updateDataInfo: ApkUpdateBean? = null
    /**
     * Holds one of the companion STATE_ codes; the update button's click handler branches on it.
     */
    private var downloadState = STATE_IDLE
    /**
     * Set in startDownload and read in completed to measure download duration.
     */
    private var downloadStartTime = 0L
    /**
     * Cached permission result; error and warn reset it so the next click requests the permission
     * again, which is how a failed download is retried.
     */
    private var storagePermitted = false

    constructor(context: Context) : super(context)

    /**
     * Used when an update is known, so initPopupContent can build the save path and labels from
     * the bean.
     */
    constructor(context: Context, updateDataInfo: ApkUpdateBean) : this(context) {
        this.updateDataInfo = updateDataInfo
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // Reports that the popup has appeared, only after the show animation has finished.
        App.instance.getLogViewModel().reportAppearPopup()
    }

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        // FileDownloader must be set up here, before startDownload calls
        // FileDownloader.getImpl().create.
        super.initPopupContent()
        // 初始化FileDownloader
        FileDownloader.setup(context)

        appVersionView = findViewById(R.id.tv_app_version)
        updateInfoView = findViewById(R.id.tv_update_info)
        skipVersionView = findViewById(R.id.skip_this_version)
        closeImageView = findViewById(R.id.image_close)
        updateNowView = findViewById(R.id.update_now)
        progressView = findViewById(R.id.tv_update_info_progress)

        updateDataInfo?.let {
            // The path is saved first so every later Config.getApkSavePath call points at this
            // version's file, e.g. version 1.2.0 gives <app download dir>/mobileirdc-1.2.0.apk.
            Config.saveApkSavePath(PathUtils.getExternalAppDownloadPath() + "/mobileirdc-" + it.getVersionName() + ".apk")
            appVersionView.text = "版本: ${it.getVersionName()}"
            updateInfoView.text = it.getDetail()

            when (it.getUpgradeType()) {
                // Only upgrade type 2 lets the user skip or close; for every other type both
                // controls are hidden, so the dialog can't be dismissed through them.
                2 -> {
                    skipVersionView.visibility = View.VISIBLE
                    closeImageView.visibility = View.VISIBLE
                }

                else -> {
                    skipVersionView.visibility = View.GONE
                    closeImageView.visibility = View.GONE
                }
            }
        }

        // Debounced, so a rapid double tap can't start two permission requests or installs.
        ClickUtils.applySingleDebouncing(updateNowView) {
            if (FileUtils.isFileExists(Config.getApkSavePath())
                && ApkInstallChecker.Checker.isApkFileInstallable(context, Config.getApkSavePath())) {
                App.instance.getLogViewModel().reportClickBtn2()
                AppUtils.installApp(Config.getApkSavePath())
            } else {
                when (downloadState) {
                    STATE_IDLE, STATE_FAILED -> {
                        // The permission request is asynchronous and returns false at once, so the
                        // handler goes on to App.updateNotifyDialog(false); the download starts
                        // later in onGranted.
                        if (checkStoragePermission()) {
                            return@applySingleDebouncing
                        }
                    }
                    // Reached when the file no longer passes the installable check but a download
                    // finished in this dialog; the install is still attempted.
                    STATE_COMPLETED -> {
                        App.instance.getLogViewModel().reportClickBtn2()
                        AppUtils.installApp(Config.getApkSavePath())
                    }
                }
            }
            // Also reached while downloading, when the tap does nothing else.
            App.updateNotifyDialog(false)
        }

        ClickUtils.applySingleDebouncing(skipVersionView) {
            App.instance.getLogViewModel().reportClickBtn3()
            // Stores the bean's skip version under "skip_version"; a null bean stores null.
            SPStaticUtils.put("skip_version", updateDataInfo?.getSkipVersion())
            dismiss()
        }

        ClickUtils.applySingleDebouncing(closeImageView) {
            App.instance.getLogViewModel().reportClickBtn4()
            // Unlike skip, closing also tells App to update its notify-dialog flag before
            // dismissing.
            App.updateNotifyDialog(false)
            dismiss()
        }

        // Gives the button its install label at open time when a usable APK for this version is
        // already on disk, matching the click handler's first branch.
        if (FileUtils.isFileExists(Config.getApkSavePath())) {
            if (ApkInstallChecker.Checker.isApkFileInstallable(context, Config.getApkSavePath())) {
                updateNowView.text = "点击安装"
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_update_new
    }

    private fun startDownload(downloadUrl: String) {
        // The elapsed time is counted from here, so it includes the pending phase and not only
        // transfer time.
        downloadStartTime = System.currentTimeMillis()

        val newApkSavePath = Config.getApkSavePath()

        // 删除旧的文件
        FileUtils.delete(newApkSavePath)

        progressView.text = "正在下载: 0%"
        updateNowView.text = "正在下载中..."
        downloadState = STATE_DOWNLOADING

        // Retries up to three times automatically before error is called.
        FileDownloader.getImpl().create(downloadUrl)
            .setPath(newApkSavePath)
            .setAutoRetryTimes(3)
            .addHeader("Connection", "close")
            .setListener(object : FileDownloadListener() {
                override fun completed(task: BaseDownloadTask?) {
                    // 下载完成
                    downloadState = STATE_COMPLETED
                    progressView.text = "下载完成"
                    updateNowView.text = "点击安装"
                    ToastUtils.showShort("下载成功")
                    // Duration in milliseconds, e.g. started at 1000 and completed at 6000 reports
                    // 5000.
                    App.instance.getLogViewModel().reportDownloadDeadLine(System.currentTimeMillis() - downloadStartTime)
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    // 下载失败
                    storagePermitted = false
                    downloadState = STATE_FAILED
                    updateNowView.text = "重新下载"
                    progressView.text = "下载失败"
                    ToastUtils.showShort("下载失败,请重试")
                    showDownloadError(e)
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                // Repeats the labels set in startDownload so the view matches the pending state.
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    progressView.text = "正在下载: 0%"
                    updateNowView.text = "正在下载中..."
                    downloadState = STATE_DOWNLOADING
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    // Skips the update when the total size isn't a positive count, which also
                    // avoids dividing by zero.
                    if (totalBytes > 0) {
                        // Float division keeps fractions before scaling: 512 of 2048 bytes gives
                        // 0.25 * 100 = 25, whereas integer division would show 0 until the end.
                        val progress = (soFarBytes.toFloat() / totalBytes * 100).toInt()
                        progressView.text = "正在下载: $progress%"
                    }
                }

                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                    App.instance.getLogViewModel().reportStartDownloading()
                }

                // Handled exactly like error, with the cause taken from the task.
                override fun warn(task: BaseDownloadTask?) {
                    storagePermitted = false
                    downloadState = STATE_FAILED
                    updateNowView.text = "重新下载"
                    progressView.text = "下载失败"
                    ToastUtils.showShort("下载失败,请重试")
                    showDownloadError(task?.errorCause)
                }
            })
            .start()
    }

    private fun showDownloadError(e: Throwable?) {
        // Starts from the raw message; each known FileDownloader exception type replaces it with a
        // prefixed one, and a null or empty result becomes "unknown", e.g. e = null gives
        // "unknown".
        var msg = e?.message
        if (e is FileDownloadHttpException) {
            msg = "FileDownloadHttpException:\n" +
                    "header:" + e.requestHeader + "\n" +
                    "code:" + e.code + "\n" +
                    "msg:" + e.message
        } else if (e is FileDownloadGiveUpRetryException) {
            msg = "FileDownloadGiveUpRetryException:" + e.message
        } else if (e is FileDownloadOutOfSpaceException) {
            msg = "FileDownloadOutOfSpaceException:" + e.message
            // Posted to the UI thread because this path also runs from listener callbacks.
            ThreadUtils.runOnUiThread { showLowStorageToast() }
        } else if (e is PathConflictException) {
            msg = "PathConflictException:" + e.message
        } else if (e is FileDownloadNetworkPolicyException) {
            msg = "FileDownloadNetworkPolicyException:+" + e.message
        } else if (TextUtils.isEmpty(msg)) {
            msg = "unknown"
        }
        App.instance.getLogViewModel().reportDownloadError(msg)
    }

    // Returns true only when the permission was already granted; otherwise requests it
    // and starts the download once it is granted.
    private fun checkStoragePermission(): Boolean {
        return if (storagePermitted) {
            true
        } else {
            PermissionUtils.permission("STORAGE")
                .rationale { _, shouldRequest ->
                    shouldRequest.again(true)
                }
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        storagePermitted = true
                        // Nothing starts if the bean or its download URL is null, even though the
                        // permission is now recorded as granted.
                        updateDataInfo?.let {
                            it.getDownloadUrl()?.let { url ->
                                if (it.getUpgradeType() == 2) {
                                    // Once a type-2 download starts, skipping is no longer
                                    // offered; the close icon stays visible.
                                    skipVersionView.visibility = View.GONE
                                }
                                App.instance.getLogViewModel().reportClickBtn1()
                                startDownload(url)
                            }
                        }
                    }

                    override fun onDenied(
                        permissionsDeniedForever: List<String>,
                        permissionsDenied: List<String>
                    ) {
                        // Denied and forever-denied are treated the same; the next click requests
                        // again.
                        storagePermitted = false
                        ToastUtils.showShort("没有存储app的权限")
                    }
                })
                .request()
            false
        }
    }

    private fun showLowStorageToast() {
        ToastUtils.showShort("手机空间不足，请删除部分文件再下载")
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_DOWNLOADING = 1
        const val STATE_PAUSED = 2
        const val STATE_FAILED = 3
        const val STATE_COMPLETED = 4
    }
}
