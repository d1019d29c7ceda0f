/*
 * Marker type bounding the intents that IPublishSubject implementations can receive.
 */
package com.kf.universal.pay.onecar.manager

interface IManagerIntent
