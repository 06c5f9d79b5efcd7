package com.pelralia.lunarapp

import android.os.Bundle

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
        // Blocks the calling thread for two seconds before the first result is passed on.
        Thread.sleep(2000)
        result.a().let {
            // Only the first barcode in the list is used; an empty list throws here.
            val data = it[0].a()
            data?.let {onCodeScanned(it)}
        }



    }


    abstract fun onCodeScanned(value: String)
}
