/*
 * Hands ViewModelProvider a new CloudTencentViewModel built on the stored application and
 * repository, whichever class it asks for.
 */
package com.dravovel.mobileirdc.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.repository.CloudTencentRepository

/**
 * Builds the Tencent cloud-game view model on the given application and repository.
 */
class CloudTencentFactory(
    private val application: Application,
    private val repository: CloudTencentRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast means a request for another class fails at the caller with
        // ClassCastException.
        return CloudTencentViewModel(application, repository) as T
    }
}
