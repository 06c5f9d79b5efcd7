/*
 * Immutable record pairing a property name and code with its reported value, all nullable.
 */
package com.pelralia.httplib.biz.pojo

data class BasePropListPo(
    val propName: String?,
    val code: String?,
    val reportVal: String?
)
