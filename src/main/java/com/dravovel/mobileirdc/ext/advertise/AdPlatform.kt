/*
 * Defines what each ad backend provides to ADManager, which calls init once and then calls
 * loadRewardVideo or showInView on the backend chosen by map key.
 */
package com.dravovel.mobileirdc.ext.advertise

import android.content.Context
import android.view.ViewGroup

interface AdPlatform {

    val tag: String

    fun init(context: Context)

    fun loadRewardVideo(context: Context, posId: String, listener: SimpleAdListener)

    fun showInView(context: Context, adId: String, parentView: ViewGroup, listener: SimpleAdListener)

    fun setListener(listener: AdEventListener)

    fun onCached()
}
