/*
 * Immutable record of a login result's name, token, message and message author, each possibly
 * null.
 */
package com.pelralia.httplib.biz.pojo

data class LoginPo(
    val name: String?,
    val token: String?,
    val msg: String?,
    val msgAuthor: String?
)
