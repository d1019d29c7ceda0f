/*
 * Singleton function object that fetches the application context's Resources afresh on every
 * invocation.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources

import com.didi.sdk.business.api.ContextProviderService

object AppResourcesGetter: () -> Resources {

    override fun invoke(): Resources {
        return  ContextProviderService.getInstance().appContext.resources

}
}
