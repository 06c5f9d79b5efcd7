/*
 * Shows the check details of one DTU, identified by the "mac" extra that startForResult puts into
 * the Intent. initViews sets up the toolbar, the properties grid and the continue button. initData
 * passes the id to the ViewModel, binds each of its LiveData fields to a view, and only then calls
 * queryDtuDetail, so results arriving from the query reach views that are already bound. Pressing
 * continue finishes with RESULT_OK. Leaving through the toolbar finishes without setting a result,
 * which the caller sees as RESULT_CANCELED.
 */
package com.pelralia.lunarapp.ui.part

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.SpanUtils
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.lunarapp.adapter.QueryDtuDetailAdapter
import com.pelralia.lunarapp_release.R
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_part_query_dtu_detail.*

class PartQueryDtuDetailActivity : BaseVMActivity<PartQueryDtuDetailViewModel>() {
    override fun getViewModelClass(): Class<PartQueryDtuDetailViewModel> = PartQueryDtuDetailViewModel::class.java
    override fun getLayoutId(): Int = R.layout.activity_part_query_dtu_detail

    lateinit var adapter: QueryDtuDetailAdapter

    override fun initViews() {
        toolbar_parts.setNavigationOnClickListener { finish() }
        // The grid uses three columns and scrolls vertically. It is filled from checkProperties
        // through adapter.setDatas.
        rcv_dtuquery.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        adapter = QueryDtuDetailAdapter(this)
        rcv_dtuquery.adapter = adapter


        // RESULT_OK tells the activity that started this screen with requestCode that the user
        // chose to continue querying.
        cv_continuequery_dtuquery.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initData() {
        // The device id must be in place before queryDtuDetail runs at the end of this method.
        viewModel.deviceId = intent.getStringExtra("mac")

        with(viewModel) {
            modelType.observe(this@PartQueryDtuDetailActivity, {
                tv_content1_dtuquery.text = SpanUtils.buildTwoLineTitle("模块型号\n$it")
            })
            bandRate.observe(this@PartQueryDtuDetailActivity, {
                tv_content2_dtuquery.text = SpanUtils.buildTwoLineTitle("波特率\n$it")
            })
            checkTime.observe(this@PartQueryDtuDetailActivity, {
                // A null check time shows as an empty second line rather than the text "null".
                tv_content3_dtuquery.text = SpanUtils.buildTwoLineTitle("检测时间\n${it ?: ""}")
            })
            imei.observe(this@PartQueryDtuDetailActivity, {
                tv_content1_2_dtuquery.text = SpanUtils.buildTwoLineTitle("IMEI\n$it")
            })
            checkResult.observe(this@PartQueryDtuDetailActivity, {
                // true shows the pass image and the "通过" label. false shows the fail image and the
                // "未通过" label.
                if (it) {
                    iv_state_dtuquery.setImageResource(R.drawable.fittings_pic_inquiry_pass)
                    tv_state_dtuquery.text = "通过"
                } else {
                    iv_state_dtuquery.setImageResource(R.drawable.fittings_pic_inquiry_fail)
                    tv_state_dtuquery.text = "未通过"
                }
            })
            image.observe(this@PartQueryDtuDetailActivity, {
                Glide.with(this@PartQueryDtuDetailActivity).load(it).into(iv_dtupic_dtuquery)
            })

            checkProperties.observe(this@PartQueryDtuDetailActivity, {
                adapter.setDatas(it)
            })

            messageLiveData.observe(this@PartQueryDtuDetailActivity, {
                Toast.makeText(this@PartQueryDtuDetailActivity, it ?: "", Toast.LENGTH_SHORT).show()
            })
        }


        viewModel.queryDtuDetail()
    }

    companion object {

        /**
         * The caller's onActivityResult matches on this value to recognise the result of this
         * screen.
         */
        var requestCode = 2222
        fun startForResult(context: Activity, id: String?) {
            val intent = Intent(context, PartQueryDtuDetailActivity::class.java)
            intent.putExtra("mac", id)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
