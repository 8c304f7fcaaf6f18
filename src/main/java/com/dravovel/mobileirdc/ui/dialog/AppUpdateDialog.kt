/*
 * Shows an app-update popup with the new version and its change log, downloads the APK, then hands
 * it to the system installer. The download button reads a state field: from idle or failed it asks
 * for storage permission and, once granted, calls downloadApk; from completed it installs the file
 * at Config.apkPath. The download listener moves the state and updates the progress and button
 * texts, and reportError turns a failure into a logged message. Config.apkPath is set in
 * initPopupContent, then used by the download, the install and the check for an APK that is
 * already on disk.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PathUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.utils.ApkInstallChecker
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UpdateDataInfo
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.exception.FileDownloadGiveUpRetryException
import com.liulishuo.filedownloader.exception.FileDownloadHttpException
import com.liulishuo.filedownloader.exception.FileDownloadNetworkPolicyException
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException
import com.liulishuo.filedownloader.exception.PathConflictException
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File

class AppUpdateDialog(context: Context) : CenterPopupView(context) {

    /**
     * Set only by the secondary constructor; when it stays null, no version text is shown and
     * onGranted starts no download.
     */
    private var updateDataInfo: UpdateDataInfo? = null
    private lateinit var downloadButton: View
    /**
     * Guards the permission request; it is cleared again on denial and on download failure, so
     * that a retry from the failed state goes through the request that leads to downloadApk.
     */
    private var storagePermissionGranted: Boolean = false

    private lateinit var downloadButtonText: TextView
    private lateinit var progressText: TextView
    private lateinit var updateInfoText: TextView
    private lateinit var appVersionText: TextView
    /**
     * Wall-clock start in milliseconds, used by completed to report how long the download took.
     */
    private var downloadStartTime: Long = 0


    constructor(context: Context, updateDataInfo: UpdateDataInfo) : this(context) {
        this.updateDataInfo = updateDataInfo
    }

    // 定义状态常量
    companion object {
        /**
         * Values for the state field that the click handler switches on; clicks in the downloading
         * state do nothing except the click tracking.
         */
        const val STATE_IDLE = 0      // 空闲状态
        const val STATE_DOWNLOADING = 1 // 下载中
        const val STATE_PREPARING = 2
        const val STATE_FAILED = 3    // 下载失败
        const val STATE_COMPLETED = 4 // 下载完成
    }

    // 当前状态
    private var state = STATE_IDLE

    override fun getImplLayoutId(): Int = R.layout.dialog_update

    /**
     * Reports that the popup appeared only once it has finished showing.
     */
    override fun doAfterShow() {
        super.doAfterShow()
        App.instance.getLogViewModel().reportAppearPopup()
    }

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        // FileDownloader is set up here, before any later call to FileDownloader.getImpl in
        // downloadApk.
        super.initPopupContent()
        // 初始化下载器
        FileDownloader.setup(context)

        // 初始化视图组件
        appVersionText = findViewById(R.id.tv_app_version)
        updateInfoText = findViewById(R.id.tv_update_info)
        downloadButton = findViewById(R.id.btn_download)
        downloadButtonText = findViewById(R.id.btn_download_text)
        progressText = findViewById(R.id.tv_update_info_progress)

        updateDataInfo?.let {
            // Taking the name of the File keeps only the last path segment, so a version name of
            // 1.2.0 gives mobileirdc-1.2.0.apk in the app's external download directory.
            val apkFileName = File("mobileirdc-${it.versionName}.apk").name
            val destPath = "${PathUtils.getExternalAppDownloadPath()}/$apkFileName"

            // 设置数据
            Config.apkPath = destPath
            appVersionText.text = "版本: ${it.versionName}"
            updateInfoText.text = it.changeLog
        }

        // 下载按钮点击事件
        ClickUtils.applySingleDebouncing(downloadButton) { view ->
            when (state) {
                // 未下载或下载失败：请求权限并开始下载
                STATE_IDLE, STATE_FAILED -> {
                    // When the flag is already true in these states, the click starts nothing.
                    if (!storagePermissionGranted) {
                        // 需要存储权限
                        PermissionUtils.permission("STORAGE")
                            .rationale { _, shouldRequest ->
                                shouldRequest.again(true) // 请求权限
                            }
                            .callback(object : PermissionUtils.FullCallback {
                                // The permission callback is the only path into downloadApk, so
                                // the flag is set before the download begins.
                                override fun onGranted(permissionsGranted: List<String>) {
                                    storagePermissionGranted = true // 更新权限状态
                                    updateDataInfo?.apply {

                                        // 开始下载
                                        App.instance.getLogViewModel().reportClickBtn1()

                                        downloadApk(apkUrl)
                                    }
                                }

                                // The flag stays false, so the next click asks for permission
                                // again.
                                override fun onDenied(
                                    permissionsDeniedForever: List<String>,
                                    permissionsDenied: List<String>
                                ) {
                                    storagePermissionGranted = false
                                    ToastUtils.showShort("没有存储app的权限")
                                }
                            })
                            .request()
                    }
                }

                // 状态4: 下载完成，点击安装
                STATE_COMPLETED -> {
                    App.instance.getLogViewModel().reportClickBtn2()
                    // Uses the same shared path that downloadApk wrote to.
                    AppUtils.installApp(Config.apkPath)
                }
            }

            // 在所有分支执行完后调用AutoTrack
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 检查是否已下载
        val localApkPath = Config.apkPath
        // Runs after Config.apkPath is set above, so an APK kept from an earlier session can be
        // installed at once instead of downloaded again.
        if (FileUtils.isFileExists(localApkPath)) {
            // 本地APK文件存在且可安装时，设置按钮文本为"点击安装"和状态为已完成
            if (ApkInstallChecker.isInstallable(context, localApkPath)) {
                downloadButtonText.text = "点击安装"
                state = STATE_COMPLETED
            }
        }
    }

    // 开始下载APK
    private fun downloadApk(url: String) {

        val localPath = Config.apkPath
        // Any older file at the path is removed first, so every download starts from an empty
        // file.
        FileUtils.delete(localPath)
        downloadStartTime = System.currentTimeMillis()

        // 重置进度文本
        progressText.text = "正在下载: 0%"

        // 更新按钮文本并设置状态
        downloadButtonText.text = "正在下载中..."
        state = STATE_DOWNLOADING

        // The same listener handles every outcome; error and warn end in the failed state, and
        // completed ends in the completed state.
        FileDownloader.getImpl()
            .create(url)
            .setPath(localPath)
            .setListener(object : FileDownloadListener() {
                override fun error(
                    task: BaseDownloadTask?,
                    e: Throwable?,
                ) {
                    // 下载失败
                    storagePermissionGranted = false
                    state = STATE_FAILED
                    downloadButtonText.text = "重新下载"
                    progressText.text = "下载失败"
                    ToastUtils.showShort("下载失败,请重试")
                    reportError(e)
                }

                override fun paused(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int,
                ) {
                }

                override fun pending(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int,
                ) {
                    // Resets the texts and the state when the library queues the task, matching
                    // what downloadApk set before starting.
                    progressText.text = "正在下载: 0%"

                    downloadButtonText.text = "正在下载中..."
                    state = STATE_DOWNLOADING
                }

                override fun progress(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int,
                ) {
                    // 计算下载进度百分比
                    if (totalBytes > 0) {
                        // For example, 512 of 2048 bytes gives 0.25 times 100, so 25 percent;
                        // converting to Int drops any fraction.
                        val progress = (soFarBytes.toFloat() / totalBytes * 100).toInt()
                        progressText.text = "正在下载: $progress%"
                    } else {
                        // A total of zero or less means the size is unknown, so no percentage is
                        // shown.
                        progressText.text = "正在下载中..."
                    }
                }

                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                    App.instance.getLogViewModel().reportStartDownloading()
                }

                // Handled exactly like error, including the reset of the permission flag and the
                // error report.
                override fun warn(task: BaseDownloadTask?) {
                    // 下载失败
                    storagePermissionGranted = false
                    state = STATE_FAILED
                    downloadButtonText.text = "重新下载"
                    progressText.text = "下载失败"
                    ToastUtils.showShort("下载失败,请重试")
                    reportError(task?.errorCause)
                }

                override fun completed(task: BaseDownloadTask?) {
                    // 下载完成
                    state = STATE_COMPLETED
                    progressText.text = "下载完成"
                    downloadButtonText.text = "点击安装"
                    ToastUtils.showShort("下载成功")
                    // For example, a start time of 1000 and a finish time of 6000 gives a reported
                    // duration of 5000 ms.
                    val downloadDuration = System.currentTimeMillis() - downloadStartTime
                    App.instance.getLogViewModel().reportDownloadDeadLine(downloadDuration)
                }
            }).start()
    }

    /**
     * Builds a log message that names the exception type and its details, then reports it.
     */
    private fun reportError(e: Throwable?) {
        val errorMsg = when (e) {
            is FileDownloadHttpException -> {
                "FileDownloadHttpException:" +
                        "\nheader:${e.requestHeader}" +
                        "\ncode:${e.code}" +
                        "\nmsg:${e.message}"
            }

            is FileDownloadGiveUpRetryException -> {
                "FileDownloadGiveUpRetryException:${e.message}"
            }

            is FileDownloadOutOfSpaceException -> {
                // Only the out-of-space case also warns the user, and the toast is posted to the
                // UI thread.
                ThreadUtils.runOnUiThread { showLowStorageToast() }

                "FileDownloadOutOfSpaceException:${e.message}"
            }

            is PathConflictException -> {
                "PathConflictException:${e.message}"
            }

            is FileDownloadNetworkPolicyException -> {
                "FileDownloadNetworkPolicyException:+${e.message}"
            }

            else -> {
                // A null exception or an empty message is reported as unknown.
                if (TextUtils.isEmpty(e?.message)) "unknown" else e?.message
            }
        }
        App.instance.getLogViewModel().reportDownloadError(errorMsg)
    }

    private fun showLowStorageToast() {
        ToastUtils.showShort("手机空间不足，请删除部分文件再下载")
    }
}
