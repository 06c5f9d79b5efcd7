/*
 * Login screen that copies the username and password fields into LoginViewModel and starts a login
 * from the keyboard Done action or from the button. Starting a login shows a loading animation.
 * The view model's message observer hides it and shows a toast, while its loginResult observer
 * hides it, opens MainActivity and finishes this screen. initViews sets up the fields and initData
 * registers the observers.
 */
package com.pelralia.lunarapp.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.lifecycle.Observer

import app.resources.PrefsHelper

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.lunarapp_release.R

import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseVMActivity<LoginViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initViews() {
        // When the activity is not the root of its task, it closes at once without setting up any
        // views.
        if (!isTaskRoot) {
            finish()
            return
        }
        if (!TextUtils.isEmpty(PrefsHelper.getString("user_name"))) {
            et_username.setText(PrefsHelper.getString("user_name"))
            et_pwd.requestFocus()
            // The text watchers are only added further down, so the prefilled name is copied into
            // the view model by hand.
            viewModel.username = et_username.text.toString()
        }
        et_pwd.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    startLogin()
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        et_username.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.username = s.toString()
            }

        })

        et_pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.password = s.toString()
            }

        })

        btn_login.setOnClickListener {
            startLogin()
        }
    }

    private fun startLogin() {
        showLoading()
        viewModel.login()
    }

    override fun initData() {
        // Every message ends the loading state before the toast is shown.
        viewModel.messageLiveData.observe(this, Observer {
            hideLoading()
            Toast.makeText(this@LoginActivity, it, Toast.LENGTH_SHORT).show()
        })

        // The emitted value is not read, so any emission counts as a successful login.
        viewModel.loginResult.observe(this, Observer {
            hideLoading()

           MainActivity.start(this@LoginActivity)

            // Finishing removes the login screen, so going back from MainActivity does not return
            // here.
            finish()
        })
    }

    fun showLoading() {
        lottie_loading_login.visibility = View.VISIBLE
        lottie_loading_login.playAnimation()
    }

    fun hideLoading() {
        lottie_loading_login.cancelAnimation()
        lottie_loading_login.visibility = View.GONE
    }
}
