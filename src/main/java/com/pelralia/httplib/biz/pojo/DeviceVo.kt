/*
 * Mirrors the device record field for field and copies one into the other, passing nulls through
 * unchanged.
 */
package com.pelralia.httplib.biz.pojo

data class DeviceVo(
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

/**
 * Copies by position, so both constructors must keep the same field order; swapping two String
 * fields would still compile but put values in the wrong fields.
 */
fun convertDevicePosToVos(pos: DevicePo): DeviceVo {
    return DeviceVo(
        pos.bluetoothMac,
        pos.imei,
        pos.imsi,
        pos.major,
        pos.materialNum,
        pos.minor,
        pos.simCode,
        pos.simCodeDate,
        pos.supply,
        pos.uid,
        pos.wifiMac
    )
}
