/*
 * Wraps HttpRequestManger's suspend calls for phone binding, QQ and WeChat login checks,
 * verification codes, user info and WeChat token and profile lookups, turning each result or
 * exception into a Result2. Account calls map a BukayunParseException to its own code and message
 * and any other Throwable to code 999 with a fixed message. WeChat calls use 999 for every
 * failure. One shared instance comes from the companion's lazily built getInstance.
 */
package com.dravovel.mobileirdc.repository.client

import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.network.BukayunParseException
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.repository.Result2
import wechat.WeChatAccessToken
import wechat.WeChatUserInfo

/**
 * Holds no state of its own, so every method sends its arguments straight to the injected
 * HttpRequestManger.
 */
class UserLoginClient(
    private val httpRequestManger: HttpRequestManger
) {

    suspend fun bindPhone(
        phone: String,
        code: String,
        weChatOpenId: String,
        qqOpenId: String,
        kind: Int,
        type: Int,
        channel: String
    ): Result2<LoginData> {
        // The verification code is a secret and is kept out of the log
        LogUtils.d("phone:$phone weChatOpenId:$weChatOpenId qqOpenId:$qqOpenId kind:$kind type:$type channel:$channel")
        return try {
            Result2.Success(httpRequestManger.bindPhone(phone, code, weChatOpenId, qqOpenId, kind, type, channel))
        } catch (it: Throwable) {
            // Server failures parsed as BukayunParseException keep their code and message for the
            // caller to show; any other cause becomes 999.
            if (it is BukayunParseException) {
                Result2.Error(it.code, it.errorMessage)
            } else {
                Result2.Error(999, "网络错误, 登录失败")
            }
        }
    }

    /**
     * Both open IDs default to empty strings, so a caller can pass only the one for the platform
     * being checked.
     */
    suspend fun checkUserTencentLoginState(
        kind: Int,
        type: Int,
        channel: String,
        qqOpenId: String = "",
        weChatOpenId: String = "",
    ): Result2<LoginData> {
        LogUtils.d("kind:$kind type:$type channel:$channel qqOpenId:$qqOpenId weChatOpenId:$weChatOpenId")
        return try {
            Result2.Success(httpRequestManger.checkUserTencentLoginState(kind, type, channel, weChatOpenId, qqOpenId))
        } catch (it: Throwable) {
            if (it is BukayunParseException) {
                Result2.Error(it.code, it.errorMessage)
            } else {
                Result2.Error(999, "网络错误, 登录失败")
            }
        }
    }

    /**
     * Unlike the other account calls, any exception here, a BukayunParseException included,
     * becomes null and then Error 999, so the server's code is lost.
     */
    suspend fun getUserInfoData(): Result2<UserInfoData> {
        val data = try {
            httpRequestManger.getUserInfo()
        } catch (it: Throwable) {
            null
        }
        return if (data != null) {
            Result2.Success(data)
        } else {
            Result2.Error(999, "网络错误, 登录失败")
        }
    }


    suspend fun checkVerificationCode(
        phone: String,
        code: String,
        channel: String
    ): Result2<LoginData> {
        return try {
            Result2.Success(httpRequestManger.checkVerificationCode(phone, code, channel))
        } catch (it: Throwable) {
            if (it is BukayunParseException) {
                Result2.Error(it.code, it.errorMessage)
            } else {
                Result2.Error(999, "网络错误, 登录失败")
            }
        }
    }

    /**
     * Sends appId, secret and the authorization code and returns a WeChatAccessToken; every
     * failure gives the same 999 error, so callers cannot tell the causes apart.
     */
    suspend fun getWeChatAccessToken(
        appId: String,
        secret: String,
        code: String
    ): Result2<WeChatAccessToken> {
        return try {
            Result2.Success(
                httpRequestManger.getWeChatAccessToken(
                    appId,
                    secret,
                    code
                )
            )
        } catch (it: Throwable) {
            Result2.Error(999, "微信登录异常")
        }
    }


    /**
     * Any failure yields the same 999 error and message as getWeChatAccessToken.
     */
    suspend fun getWeChatUserInfo(
        accessToken: String,
        openid: String,
    ): Result2<WeChatUserInfo> {
        return try {
            Result2.Success(
                httpRequestManger.getWeChatUserInfo(
                    accessToken,
                    openid
                )
            )
        } catch (it: Throwable) {
            Result2.Error(999, "微信登录异常")
        }
    }


    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still build just one
         * client.
         */
        private val instance = lazy { createClient() }

        fun getInstance(): UserLoginClient {
            return instance.value
        }

        private fun createClient(): UserLoginClient {
            return UserLoginClient(HttpRequestManger.getInstance())
        }
    }
}
