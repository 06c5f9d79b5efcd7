package com.pelralia.httplib.biz.pojo

/**
 * Field order must match DevicePo, because convertDevicePosToVos passes arguments by position.
 */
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
