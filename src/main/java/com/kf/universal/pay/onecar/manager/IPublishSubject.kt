/*
 * Injects an RxJava PublishSubject of IManagerIntent subtypes into the implementing component.
 */
package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

/**
 * 设置PublishSubject
 */
interface IPublishSubject<T : IManagerIntent> {
    fun setPublishSubject(subject: PublishSubject<T>)
}
