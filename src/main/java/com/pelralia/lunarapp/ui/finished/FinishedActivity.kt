/*
 * Opens either the spot-check screen or the checkout screen from two cards, and closes when the
 * toolbar's navigation is used. BaseActivity supplies the layout through getLayoutId and wires the
 * handlers through initViews, and initData has nothing to load.
 */
package com.pelralia.lunarapp.ui.finished

import com.pelralia.base.base.BaseActivity
import com.pelralia.lunarapp_release.R
import kotlinx.android.synthetic.main.activity_finished.*

class FinishedActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_finished
    }

    override fun initViews() {
        toolbar_finished.setNavigationOnClickListener {
            finish()
        }

        cv_finished_spotcheck.setOnClickListener {
            FinishedSpotcheckActivity.start(this)
        }

        cv_finished_checkout.setOnClickListener {
            FinishedCheckoutActivity.start(this)
        }
    }

    override fun initData() {
    }

    companion object
}
