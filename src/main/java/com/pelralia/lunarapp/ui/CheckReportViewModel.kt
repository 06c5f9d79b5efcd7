/*
 * Loads submission info for a report code and submits a report through the injected service,
 * publishing the outcomes through LiveData. Both requests run in viewModelScope via execResp: its
 * first block receives the response as this, and its second block receives an error message, which
 * goes to messageLiveData.
 */
package com.pelralia.lunarapp.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.resources.CheckReportHolder

import com.pelralia.base.base.BaseViewModel
import com.pelralia.httplib.biz.ILunarService
import com.pelralia.httplib.biz.pojo.SubmitInfoPo
import com.pelralia.httplib.execResp

import javax.inject.Inject

import kotlinx.coroutines.launch

class CheckReportViewModel : BaseViewModel() {

    @Inject
    lateinit var lunarService: ILunarService

    val submitInfoList = MutableLiveData<List<SubmitInfoPo>>()

    var reportCode = ""

    var index = 0

    init {
        // Injecting in init fills lunarService before any request method can run; reading it
        // earlier would throw.
        viewModelComponent.injectCheckReportViewModel(this)
    }

    fun requestSubmitInfo() {
        viewModelScope.launch {
            execResp(
                {
                    // Storing the list in the holder first means that observers fired by the next
                    // assignment can already read it there.
                    CheckReportHolder.getInstance().setSubmitInfos(this)
                    submitInfoList.value = this
                },
                {
                    messageLiveData.value = it
                }) {
                lunarService.submitInfo(reportCode)
            }
        }
    }

    val submitResult = MutableLiveData<Boolean>()
    fun submitReport() {
        viewModelScope.launch {
            execResp({
                submitResult.value = this
            }, {
                messageLiveData.value = it
            }) {
                // Sends the parameters built from the holder, filled elsewhere, not any state of this
                // view model.
                lunarService.submit(CheckReportHolder.getInstance().buildSubmitParam())
            }
        }
    }
}
