/*
 * Holds one electronic card record as eleven mutable, non-null String fields, with data class
 * equality, copy and toString over all of them.
 */
package com.belvalin.android.mobilerenji.data.entity

data class ElectronicCardBean(
    var Brithday: String,
    var CardNum: String,
    var CardType: String,
    var Gender: String,
    var IDType: String,
    var IdentificationNumber: String,
    var Message: String,
    var Name: String,
    var PatientId: String,
    var PhoneNumber: String,
    var ResultCode: String
)
