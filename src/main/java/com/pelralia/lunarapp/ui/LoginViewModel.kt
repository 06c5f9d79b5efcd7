package com.pelralia.lunarapp.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.resources.PrefsHelper

import com.pelralia.base.base.BaseViewModel
import com.pelralia.httplib.HttpProxy
import com.pelralia.httplib.biz.ILunarService
import com.pelralia.httplib.biz.pojo.LoginVo
import com.pelralia.httplib.biz.pojo.convertLoginPojo
import com.pelralia.httplib.execResp

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Logs in with the typed user name and password; the token goes to the HTTP proxy, which sends it
 * with every later request, and the user name is kept for the next start.
 */
class LoginViewModel : BaseViewModel() {

    @Inject
    lateinit var lunarService: ILunarService

    @Inject
    lateinit var httpProxy: HttpProxy

    /**
     * The screen sets these before login(); empty strings are sent as they are.
     */
    var username = ""
    var password = ""

    val loginResult = MutableLiveData<LoginVo>()

    init {
        // Injection runs in init, so both lateinit services are set before login can run.
        viewModelComponent.injectLoginViewModel(this)
    }

    fun login() {
        viewModelScope.launch {
            execResp({
                val vo = convertLoginPojo(this)
                // The token is set before loginResult fires, so requests started by its observers
                // already carry it.
                httpProxy.token = vo.token
                PrefsHelper.putString("user_name", username)
                // setValue needs the main thread; viewModelScope runs this block there.
                loginResult.value = vo
            }, {
                // A failed login only posts its message; the token and the stored user name stay
                // unchanged.
                messageLiveData.value = it
            }) {
                lunarService.login(username, password)
            }
        }
    }
}
