/*
 * Turns a login record into a LoginVo by position, replacing each null field with an empty string.
 */
package com.pelralia.httplib.biz.pojo

fun convertLoginPojo(loginPo: LoginPo): LoginVo {
    return LoginVo(
        loginPo.name ?: "",
        loginPo.token ?: "",
        loginPo.msg ?: "",
        loginPo.msgAuthor ?: ""
    )
}
