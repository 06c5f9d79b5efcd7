@file:JvmName("DeviceVoKt")

package com.pelralia.httplib.biz.pojo

fun convertDevicePosToVos(pos: DevicePo): DeviceVo {
    // Arguments are positional and all Strings, so reordering either class's fields would silently
    // swap values without a compile error.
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
