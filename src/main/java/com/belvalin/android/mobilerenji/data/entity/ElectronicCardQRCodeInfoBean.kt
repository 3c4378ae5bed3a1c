/*
 * Response entity with code, msg and result strings plus a nested CardInfo holding card and QR
 * details. Every field is nullable and starts as null, so a missing value stays null rather than
 * failing.
 */
package com.belvalin.android.mobilerenji.data.entity

/**
 * 电子卡二维码信息 实体类
 */
class ElectronicCardQRCodeInfoBean {

    var code: String? = null
    var msg: String? = null

    var result: String? = null
    /**
     * Stays null until set, and the outer toString leaves it out.
     */
    var cardInfo: CardInfo? = null

    class CardInfo {

        var ResultCode: String? = null
        var Message: String? = null
        var VirtualCardNum: String? = null
        var QRCode: String? = null
        var EhealthCardId: String? = null
        var Img: String? = null
        var PatientId: String? = null

        override fun toString(): String {
            // Null fields are concatenated as the text "null".
            return "CardInfo{" +
                    "ResultCode='" + ResultCode + '\''.toString() +
                    ", Message='" + Message + '\''.toString() +
                    ", VirtualCardNum='" + VirtualCardNum + '\''.toString() +
                    ", QRCode='" + QRCode + '\''.toString() +
                    ", EhealthCardId='" + EhealthCardId + '\''.toString() +
                    ", img='" + Img + '\''.toString() +
                    ", PatientId=" + PatientId +
                    "'}".toString()
        }
    }


    /**
     * Prints only code, msg and result; print cardInfo separately to see card details.
     */
    override fun toString(): String {
        return "ElectronicCardQRCodeInfoBean(code=$code, msg=$msg, result=$result)"
    }

}
