/*
 * Gives the ready, online and serving bits named enable and disable methods, each pair forwarding
 * to one bit method of RecordControlFlags.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder

/**
 * 录音控制位：在 RecordControlFlags 上标出就绪（麦克风）、出车与服务中三位
 */
class RecordFlags : RecordControlFlags() {

    fun enableReadyBit() = enableBit4()

    fun disableReadyBit() = disableBit4()

    fun enableOnlineBit() = enableBit8()

    fun disableOnlineBit() = disableBit8()

    fun enableServingBit() = enableBit16()

    fun disableServingBit() = disableBit16()
}
