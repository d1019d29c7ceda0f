/*
 * Exposes one RecommendListAdapter's mInflater as a Kotlin mutable property reference. get and set
 * cast the receiver back to the adapter to read or write the field, while getOwner, name and
 * getSignature describe that property.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.LayoutInflater
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class RecommendListAdapterOnCreateViewHolderClosure(recommendListAdapter: RecommendListAdapter) :
    MutablePropertyReference0(recommendListAdapter) {

    override fun get(): Any? {
        return (receiver as RecommendListAdapter).mInflater
    }

    /**
     * The cast throws if value is null or not a LayoutInflater.
     */
    override fun set(value: Any?) {
        (receiver as RecommendListAdapter).mInflater = value as LayoutInflater
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(RecommendListAdapter::class.java)
    }

    override val name: String
        get() = "mInflater"

    override fun getSignature(): String {
        return "getMInflater()Landroid/view/LayoutInflater;"
    }
}
