/*
 * Lets the user pick among three part workflows, each of which opens the barcode scanner, and runs
 * a repeating query loop through onActivityResult. The query card starts the scanner for a result
 * under REQUEST_QUERY. A successful scan stores the returned code in the view model and opens the
 * detail screen, and a successful return from that screen starts the scanner again. The loop stops
 * when either screen returns anything other than RESULT_OK. Product-out and in-warehouse scans are
 * started without a request code, so this class never handles their results.
 */
package com.pelralia.lunarapp.ui

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.lunarapp.base.ZbarScanActivity
import com.pelralia.lunarapp.ui.part.PartQueryDtuDetailActivity
import com.pelralia.lunarapp_release.R

class PartlistActivity:BaseVMActivity<PartListViewModel>() {
    companion object {

        /**
         * Must differ from PartQueryDtuDetailActivity.requestCode, since both codes are
         * matched in one when block and the first match wins.
         */
        const val REQUEST_QUERY=117

    }

    override fun getViewModelClass(): Class<PartListViewModel> {
        return PartListViewModel::class.java
    }

    override fun getLayoutId(): Int = R.layout.activity_partlist

    override fun initViews() {

        findViewById<Toolbar>(R.id.toolbar_parts).setNavigationOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        findViewById<CardView>(R.id.cv_parts_productout).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Starts the scanner with a fixed action string and no request code, so its
                // outcome never reaches onActivityResult.
                ZbarScanActivity.startWithAction(this@PartlistActivity,"com.pelralia.lunarapp.productout")
            }
        })

        findViewById<CardView>(R.id.cv_parts_inwarehouuse).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                ZbarScanActivity.startInWarehouse(this@PartlistActivity)
            }
        })

        findViewById<CardView>(R.id.cv_parts_query).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                ZbarScanActivity.startForResult(this@PartlistActivity, REQUEST_QUERY)
            }
        })

    }

    override fun initData() {
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode==REQUEST_QUERY->{
                if (resultCode!=Activity.RESULT_OK) return
                // If data is null or lacks the extra, queryCode becomes null, and that null is
                // still passed to the detail screen.
                viewModel.queryCode = data?.getStringExtra("code")
                PartQueryDtuDetailActivity.startForResult(this,viewModel.queryCode)
            }
            requestCode== PartQueryDtuDetailActivity.requestCode->{
                if (resultCode!=Activity.RESULT_OK) return
                ZbarScanActivity.startForResult(this,REQUEST_QUERY)
            }
        }
    }


}
