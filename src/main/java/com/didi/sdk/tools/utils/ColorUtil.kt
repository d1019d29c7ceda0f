/*
 * Sets a colour's alpha byte: the float version clamps to 0..1, scales to 0..255 and delegates to
 * the int version, which clamps and splices it over the RGB bits.
 */
package com.didi.sdk.tools.utils

class ColorUtil {
    companion object {
        /**
         * setColorAlpha
         * @param color 原始颜色
         * @param alpha 透明度Float 0f~1f
         * @return  新的颜色
         */
        @JvmStatic
        fun getColorWithAlpha(color: Int, alpha: Float): Int {
            return when {
                alpha < 0f -> getColorWithAlphaInt(color, 0)
                alpha > 1f -> getColorWithAlphaInt(color, 255)
                else -> {
                    // Scaling truncates, so 0.5f gives 127.
                    getColorWithAlphaInt(color, (alpha * 255).toInt())
                }
            }
        }

        /**
         * setColorAlpha
         * @param color 原始颜色
         * @param alpha 透明度int 0-255
         * @return  新的颜色
         */
        @JvmStatic
        fun getColorWithAlphaInt(color: Int, alpha: Int): Int {
            val newAlpha = when {
                alpha < 0 -> 0
                alpha > 255 -> 255
                else -> alpha
            }
            // Old alpha is masked off; alpha 128 on 0xFF112233 gives 0x80112233.
            return (newAlpha shl 24) + (color and 0x00FFFFFF)
        }
    }

    /**
     * Member extensions: callable only with a ColorUtil instance in scope.
     */
    fun Int.getWithAlpha(alpha: Float): Int {
        return getColorWithAlpha(this,alpha)
    }

    fun Int.getWithAlphaInt(alpha: Int): Int {
        return getColorWithAlphaInt(this,alpha)
    }
}
