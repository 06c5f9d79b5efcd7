package com.pelralia.httplib.biz.pojo

/**
 * A product ready for checkout: its serial number and product number.
 */
data class CheckoutInfoPo(
    val sn: String,
    val no: String
)
