package com.pelralia.lunarapp

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.widget.Toolbar

import app.resources.ViewIds
import c.h.e.b.a.a_2
import c.i.a.a.b.f_2
import c.i.a.a.b.p.b_2

import com.pelralia.lunarapp_release.R
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity

abstract class ScanActivity :BarcodeCameraScanActivity() {

    override fun h(): Int {
        return R.layout.layout_scan
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {finish()}
    }

    override fun j() {
        super.j()
        // 配置扫码
        g()
            .i(true)
            .h(true)
            .f(b_2(this))
    }

    override fun b(result: f_2<List<a_2>>) {
        // Called with false before the pause so no further results arrive while this one is
        // handled.
        g().d(false)
        // The first result is passed on two seconds later, without holding the calling thread.
        Handler(Looper.getMainLooper()).postDelayed({
            result.a().let {
                // Only the first barcode in the list is used; an empty list throws here.
                val data = it[0].a()
                data?.let {onCodeScanned(it)}
            }
        }, 2000)



    }


    abstract fun onCodeScanned(value: String)
}
