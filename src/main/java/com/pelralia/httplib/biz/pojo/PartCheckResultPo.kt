/*
 * Immutable record of ten nullable fields, including three mutable property lists.
 */
package com.pelralia.httplib.biz.pojo

import java.util.ArrayList

/**
 * copy() shares these lists rather than cloning them.
 */
data class PartCheckResultPo(
    val id: String?,
    val imei: String?,
    val mac: String?,
    val uname: String?,
    val result: Boolean?,
    val checkTime: String?,
    val dtuType: String?,
    val basePropList: ArrayList<BasePropListPo>?,
    val autoPropList: ArrayList<AutoPropListPo>?,
    val buttonPropList: ArrayList<ButtonPropListPo>?
)
