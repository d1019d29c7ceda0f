package com.didi.aoe.extensions.support.image.ops

/**
 * file : CropOp.kt
 *
 * 图片裁剪
 */
class CropOp {
}
