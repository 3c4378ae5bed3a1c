package com.belvalin.android.mobilerenji.data.entity

/**
 *
 *获取短信验证码
 */
data class SmsCodeResultBean(

    var SmsCode: Any,
    var code: String,
    var msg: String
)
