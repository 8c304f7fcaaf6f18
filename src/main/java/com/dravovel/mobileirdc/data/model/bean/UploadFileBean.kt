package com.dravovel.mobileirdc.data.model.bean

/** An uploaded file: the address it is served at. */
class UploadFileBean(var fileUrl: String? = null)
