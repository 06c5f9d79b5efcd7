package com.pelralia.httplib.biz.pojo

/**
 * One module of a product-out batch, saved with the batch's presubmit id so it can be recovered.
 */
data class ProductOutVo(
    val code: String,
    val result: Int,
    val presubmitId: String?
)
