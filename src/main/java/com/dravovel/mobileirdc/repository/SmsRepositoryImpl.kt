/*
 * Wraps the SMS endpoints. verifySmsCode forwards the code as is. sendSms collects fixed request
 * fields, the phone and a seconds timestamp in a sorted map, then joins them as key=value pairs.
 * It encrypts that string with RSA using the embedded Base64 key and adds the Base64 output as
 * "sign" before sending the whole map as JSON.
 */
package com.dravovel.mobileirdc.repository

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.dao.UserDao
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.request.HttpRequestManger

class SmsRepositoryImpl(private val requestManager: HttpRequestManger, private val userDao: UserDao) :
    AppRepository2 {

    suspend fun verifySmsCode(code: String): BaseResult<Any> {
        return requestManager.verifySmsCode(code)
    }

    /** Sends a code to phone, the signed-in user's phone unless told. */
    suspend fun sendSms(phone: String = userDao.getUserInfo().phone): BaseResult<Any> {
        // Converts milliseconds to whole seconds, so 12345 ms becomes 12.
        val timestamp = System.currentTimeMillis() / 1000
        // sortedMapOf keeps keys in natural order. The joined string is therefore always kind,
        // phone, platform, template_kind, timestamp, type, whatever the insertion order.
        val map = sortedMapOf<String, Any?>()
        map["phone"] = phone
        map["template_kind"] = 0
        map["type"] = 1
        map["platform"] = "android"
        map["kind"] = 7
        map["timestamp"] = timestamp
        // Sorted "key=value&..." string that gets RSA-signed
        val content = StringBuilder()
        val it: Iterator<Map.Entry<String?, Any?>> = map.entries.iterator()
        while (it.hasNext()) {
            val (k, v) = it.next()
            content.append(k)
            content.append("=").append(v)
            content.append("&")
        }
        // Removes the trailing "&". The map always holds six entries here, so the builder is never
        // empty.
        content.deleteCharAt(content.length - 1)
        val encryptData = EncodeUtils.base64Decode(
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjs9W0qLWft3ZaaD1EoO0cczcfiRo5qOpNZgy265h1Sf2/u35u3Mh/D/sNj/0mS5nvY+/PRmmhOTxrPKhUKP8l9Ym4rB78Cod0M01nv8QXRnQTeZc7F6ApmVkFOi8IjxdhiVlbjyGoVO/qWAv3QmtXMTizfoBqMI3dHFmMzfI3BIxLoUDaxRqXpcSxrJAnaG4rzmfzhqpbGJX0dliNNJg4NKvDiTMn+YTsjmHkymFDBFPTZchToLcL7k9OQSnhlfNBgR/RYmllOdQAuo039oWCQqEa6Q29erSQ06LUE71P93XWkK829p0Be/WkX+6OZSpIfOu6YoJ+RCG8Y5UcDfYywIDAQAB".toByteArray()
        )
        val sign =
            EncryptUtils.encryptRSA(
                content.toString().toByteArray(),
                encryptData,
                1024,
                "RSA/None/PKCS1Padding"
            )

        // "sign" is added only after content is built, so it is not part of its own input; the
        // JSON then carries it along with the other fields.
        map["sign"] = EncodeUtils.base64Encode2String(sign)

        // Gson walks the sorted map, so the JSON keys follow the same sorted order.
        val account = GsonUtils.toJson(map)

        return HttpRequestManger.getInstance().sendSms(account)

    }


}
