package com.didi.sdk.foundation.core.audiorecorder.recorder

/**
 * 录音控制位：在 RecordControlFlags 上标出就绪（麦克风/出车）与服务中两位
 */
class RecordFlags : RecordControlFlags() {

    fun enableReadyBit() = enableBit4()

    fun disableReadyBit() = disableBit4()

    fun enableServingBit() = enableBit16()

    fun disableServingBit() = disableBit16()
}
