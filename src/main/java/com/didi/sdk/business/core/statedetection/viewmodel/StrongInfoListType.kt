package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.google.gson.reflect.TypeToken

/*
 * 序列化类型
 */
class StrongInfoListType : TypeToken<List<StateDetectBean.StrongInfo>>() {

}
