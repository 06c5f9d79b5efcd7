package com.pelralia.httplib.biz.pojo

/**
 * A scanned finished product; result is "SUCCESS" or "FAILURE".
 */
data class SpotCheckScanPo(
    val name: String?,
    val sn: String?,
    val result: String?
)
