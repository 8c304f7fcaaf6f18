package wechat

/** The WeChat user info answer. */
class WeChatUserInfo(var openid: String = "", var nickname: String = "", var headimgurl: String = "")
