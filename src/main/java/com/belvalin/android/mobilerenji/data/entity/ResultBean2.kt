/*
 * Carries one mutable, non-null Boolean result as a data class.
 */
package com.belvalin.android.mobilerenji.data.entity

data class ResultBean2(
    var result: Boolean
)
