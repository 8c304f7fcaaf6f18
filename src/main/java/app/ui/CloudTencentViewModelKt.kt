/*
 * Extension helpers that build a CloudTencentViewModel through CloudTencentFactory, with the
 * repository from CloudTencentRepository.getInstance. The Application variant scopes the ViewModel
 * to the owner it is given. The activity and fragment variants use the App object as the store
 * owner, so they get one instance shared across screens.
 */
package app.ui

import android.app.Application

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.factory.CloudTencentFactory
import com.dravovel.mobileirdc.repository.CloudTencentRepository

fun Application.getAppViewModel(owner: ViewModelStoreOwner): CloudTencentViewModel {
    return ViewModelProvider(
        owner,
        CloudTencentFactory(this, CloudTencentRepository.getInstance())
    ).get(CloudTencentViewModel::class.java)
}

fun AppCompatActivity.getActivityViewModel(): CloudTencentViewModel {
    // The cast throws ClassCastException if the application object is not an App.
    return ViewModelProvider(
        application as App,
        CloudTencentFactory(application as App, CloudTencentRepository.getInstance())
    ).get(CloudTencentViewModel::class.java)
}

fun Fragment.getFragmentViewModel(): CloudTencentViewModel {
    // requireActivity throws if the fragment is not attached to an activity.
    val app = requireActivity().application as App
    return ViewModelProvider(
        app,
        CloudTencentFactory(app, CloudTencentRepository.getInstance())
    ).get(CloudTencentViewModel::class.java)
}
