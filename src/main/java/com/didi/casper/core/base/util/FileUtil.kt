/*
 * File checks: a path is valid only if it names an existing, non-empty regular file.
 */
package com.didi.casper.core.base.util

import java.io.File

object FileUtil {

    /** 文件存在且非空 */
    fun isValid(file: File?): Boolean = file != null && file.isFile && file.length() > 0

    fun isValidPath(path: String): Boolean = isValid(File(path))
}
