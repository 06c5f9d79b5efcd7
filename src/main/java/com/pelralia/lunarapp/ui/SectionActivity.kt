/*
 * Splash screen that shows a message and its author, then after 2.5 seconds opens MainActivity and
 * finishes itself.
 */
package com.pelralia.lunarapp.ui

import android.os.Handler
import android.widget.TextView

import com.pelralia.base.base.BaseActivity
import com.pelralia.lunarapp_release.R

class SectionActivity:BaseActivity() {
    companion object {

    }
    override fun getLayoutId(): Int = R.layout.activity_section

    override fun initViews() {


        val author= getString(R.string.msg_author)
        val msg= getString(R.string.msg)
        findViewById<TextView>(R.id.tv_msg_section).text=msg
        findViewById<TextView>(R.id.tv_msgauthor_section).text = "--$author"

        handler.postDelayed(object :Runnable{
            override fun run() {

                MainActivity.start(this@SectionActivity)
                finish()
            }

        },delayMillis)

    }

    val handler= Handler()
    val delayMillis=2500L
    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback, so the delayed switch to MainActivity
        // cannot fire after this screen is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
