/*
 * Runs a spot-check session for putting parts into stock. Each spotCheckScan call checks scanCode
 * with the service, appends the result to spotCheckVos and publishes it through scannedItem, while
 * scanErrorFlag records whether every scan passed. submit sends all collected sn values in one
 * call. On success it clears the list and the flag so a new session can start.
 */
package com.pelralia.lunarapp.ui.part

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.check.vo.CheckResultVo
import com.pelralia.base.base.BaseViewModel
import com.pelralia.httplib.biz.ILunarService
import com.pelralia.httplib.execResp
import javax.inject.Inject
import kotlinx.coroutines.launch

class PartPutinstockViewModel : BaseViewModel() {
    init {
        viewModelComponent.injectPartPutinstockViewModel(this)
    }

    @Inject
    lateinit var lunarService: ILunarService
    /**
     * Must be set before each spotCheckScan, which reads it when the request runs.
     */
    var scanCode:String?=null
    val spotCheckVos=ArrayList<CheckResultVo>()
    val scannedItem=MutableLiveData<CheckResultVo>()
    var scanErrorFlag=MutableLiveData<Boolean>()
    fun spotCheckScan(){
        viewModelScope.launch {
            execResp({
                // true only while every scanned part has passed; any failed or unknown result sets false
                if (result!=false&&result!=null) {
                    if (scanErrorFlag.value==null)
                       scanErrorFlag.value=true
                }else{
                    scanErrorFlag.value=false
                }
                spotCheckVos.add(CheckResultVo.fromPartCheck(this))
                scannedItem.value=CheckResultVo.fromPartCheck(this)
            },{
                messageLiveData.value=it
            }){
                lunarService.partScanCheck(scanCode)
            }

        }
    }
    val submitSuccess=MutableLiveData<Boolean>()
    fun submit(){
        viewModelScope.launch {
            val sns=StringBuilder()
            // Joins the serials with commas, so A, B, C becomes "A,B,C"; an empty list yields an
            // empty string.
            for (i in spotCheckVos.indices){
                if (i!=spotCheckVos.size-1)
                    sns.append("${spotCheckVos[i].sn},")
                else
                    sns.append(spotCheckVos[i].sn)
            }
            execResp({
                // Reset to null so that the next session's first passing scan can set it to true
                // again.
                scanErrorFlag.value=null
                spotCheckVos.clear()
                submitSuccess.value=true
            },{
                messageLiveData.value=it
            }){
                lunarService.taskstock(sns.toString(), null)
            }
        }
    }
}
