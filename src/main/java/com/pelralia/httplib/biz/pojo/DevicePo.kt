/*
 * Immutable record of one device's identifiers, such as MAC addresses, IMEI, IMSI and SIM code,
 * each kept as a nullable string with no parsing or validation.
 */
package com.pelralia.httplib.biz.pojo

data class DevicePo(
    val bluetoothMac: String?,
    val imei: String?,
    val imsi: String?,
    val major: String?,
    val materialNum: String?,
    val minor: String?,
    val simCode: String?,
    val simCodeDate: String?,
    val supply: String?,
    val uid: String?,
    val wifiMac: String?
)
