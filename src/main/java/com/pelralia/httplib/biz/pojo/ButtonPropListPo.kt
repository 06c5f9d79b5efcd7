/*
 * Immutable record of a property name, its check command and a nullable pass result.
 */
package com.pelralia.httplib.biz.pojo

data class ButtonPropListPo(
    val propName: String?,
    val checkCmd: String?,
    val checkResult: Boolean?
)
