/*
 * Pairs a message with a result, both mutable non-null strings.
 */
package com.belvalin.android.mobilerenji.data.entity

data class ResultBean(
    var message: String,
    var result: String
)
