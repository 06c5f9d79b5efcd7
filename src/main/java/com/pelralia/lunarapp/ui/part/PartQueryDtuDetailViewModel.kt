/*
 * Loads a device's DTU check detail and basic device info for a screen. Each query launches a
 * coroutine in viewModelScope and hands execResp a success block, an error block and the
 * lunarService request. Successful data fills the LiveData fields; errors go to messageLiveData.
 * deviceId is read only when the request runs, so it should be set first.
 */
package com.pelralia.lunarapp.ui.part

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import events.Event
import com.pelralia.base.base.BaseViewModel
import com.pelralia.httplib.biz.ILunarService
import com.pelralia.httplib.biz.pojo.DevicePo
import com.pelralia.httplib.biz.pojo.DeviceVo
import com.pelralia.httplib.biz.pojo.QueryDtuDetail2Po
import com.pelralia.httplib.execResp
import javax.inject.Inject
import kotlinx.coroutines.launch

class PartQueryDtuDetailViewModel : BaseViewModel() {

    @Inject
    lateinit var lunarService: ILunarService

    val deviceVo = MutableLiveData<DeviceVo>()
    var deviceId: String? = null
    val modelType = MutableLiveData<String>()
    val dtuType = MutableLiveData<String>()
    val bandRate = MutableLiveData<String>()
    val checkTime = MutableLiveData<String>()
    val checkResult = MutableLiveData<Boolean>()
    val image = MutableLiveData<String>()
    val imei = MutableLiveData<String>()
    val checkProperties = MutableLiveData<List<QueryDtuDetail2Po.CheckProp>>()
    val deviceInfo = MutableLiveData<Event<DevicePo>>()

    init {
        // Injection runs at construction, so lunarService is ready before either query is called.
        viewModelComponent.injectPartQueryDtuDetailViewModel(this)
    }

    fun queryDtuDetail() {
        viewModelScope.launch {
            execResp({
                // The response is this block's receiver, so bare names like image mean its fields;
                // the this@ qualifier is needed to reach the same-named LiveData.
                this@PartQueryDtuDetailViewModel.image.value = image
                // A null imei is published as an empty string.
                this@PartQueryDtuDetailViewModel.imei.value = imei ?: ""
                this@PartQueryDtuDetailViewModel.modelType.value = modelType
                this@PartQueryDtuDetailViewModel.dtuType.value = dtuType
                this@PartQueryDtuDetailViewModel.checkTime.value = checkTime
                this@PartQueryDtuDetailViewModel.bandRate.value = bandRate
                // No qualifier needed: the response field is isCheckResult, so checkResult
                // resolves to the LiveData.
                checkResult.value = isCheckResult
                this@PartQueryDtuDetailViewModel.checkProperties.value = checkProperties
            }, {
                messageLiveData.value = it
            }, {
                lunarService.queryDtuResultDetail(deviceId)
            })
        }
    }

    fun querySimpleInfo() {
        viewModelScope.launch {
            execResp({
                // The whole response is wrapped in an Event before posting.
                deviceInfo.value = Event(this)
            }, {
                messageLiveData.value = it
            }, {
                lunarService.simpleInfo(deviceId)
            })
        }
    }

}
