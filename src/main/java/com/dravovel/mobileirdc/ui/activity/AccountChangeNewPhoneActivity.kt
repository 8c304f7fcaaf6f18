package com.dravovel.mobileirdc.ui.activity

import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity

/** The step of a phone change after its SMS code was verified: the page of the new phone number. */
class AccountChangeNewPhoneActivity : BaseActivity<EmptyViewModel, ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_account_change_newphone
}
