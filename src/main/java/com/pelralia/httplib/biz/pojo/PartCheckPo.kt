/*
 * Immutable record whose seven fields are all nullable, so any may be absent.
 */
package com.pelralia.httplib.biz.pojo

data class PartCheckPo(
    val result: Boolean?,
    val mac: String?,
    val dtuType: String?,
    val modelType: String?,
    val uname: String?,
    val imei: String?,
    val id: String?
)
