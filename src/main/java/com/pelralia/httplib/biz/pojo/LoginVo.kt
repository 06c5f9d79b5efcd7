/*
 * Holds four required strings as one immutable value with field-wise equality.
 */
package com.pelralia.httplib.biz.pojo

data class LoginVo(
    val name: String,
    val token: String,
    val msg: String,
    val msgAuthor: String
)
