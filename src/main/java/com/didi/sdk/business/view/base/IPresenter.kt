package com.didi.sdk.business.view.base

import android.content.Context
import android.os.Bundle
import com.didi.sdk.business.api.ContextProviderService

/**
 * Base of a page component's presenter: holds its view and follows the page's lifecycle.
 */
abstract class IPresenter<V>(context: Context?) {

    protected val globalContext: Context = context?.applicationContext ?: ContextProviderService.getInstance().appContext

    var mView: V? = null

    val view: V
        get() = mView!!

    fun attachView(view: V) {
        mView = view
    }

    open fun onCreatePage(arguments: Bundle?) {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onStop() {}

    open fun onDestroyView() {}

    open fun onDestroyPage() {}
}
