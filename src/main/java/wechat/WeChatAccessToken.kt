package wechat

/** The WeChat OAuth token answer. */
class WeChatAccessToken(var access_token: String = "", var openid: String = "")
