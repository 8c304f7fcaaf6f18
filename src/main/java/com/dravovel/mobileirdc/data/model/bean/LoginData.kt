package com.dravovel.mobileirdc.data.model.bean

class LoginData
