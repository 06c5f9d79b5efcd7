/*
 * Immutable record of a named, coded property, its check result and reported value; every field
 * may be null.
 */
package com.pelralia.httplib.biz.pojo

data class AutoPropListPo(
    val name: String?,
    val code: String?,
    val checkResult: Boolean?,
    val reportValue: String?
)
