package com.dravovel.mobileirdc.data.model.bean

/** A sign-in answer: the token the later requests carry. */
class LoginData(var token: String = "")
