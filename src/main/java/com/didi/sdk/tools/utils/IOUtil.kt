/*
 * Moves bytes and text between streams, files and content URIs. Stream-based saves are built on
 * copy, and text reads drain a Reader into a StringWriter. A URI becomes a file path either
 * directly, for the file scheme, or by querying the content resolver for the data column. The
 * nested Stream and File groups wrap these helpers and mostly report failure as null or false
 * rather than throwing, while deleteExpired walks directory trees recursively.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

/** Closes the stream, ignoring a failure to close; returns it. */
fun quietlyClose(s: Closeable?): Closeable? {
    try {
        s?.close()
    } catch (e: IOException) {
    }
    return s
}

@Suppress("unused")
class IOUtil {

    companion object {
        private val DEFAULT_BUFFER_SIZE = 1024 * 8

        @JvmStatic
        @Throws(IOException::class)
        fun copy(`in`: InputStream, out: OutputStream): Int {
            // count adds up the bytes actually read, so a 20000-byte stream arrives as 8192 + 8192
            // + 3616 and the method returns 20000.
            var count = 0
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

            try {
                while (true) {
                    val size = `in`.read(buffer)
                    if (size == -1) {
                        break
                    }
                    count += size
                    out.write(buffer, 0, size)
                }
            } finally {
                // Flushing in finally pushes out buffered bytes even when a read or write throws;
                // neither stream is closed, so the caller owns both.
                out.flush()
            }
            return count
        }

        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            // File-scheme URIs already carry the path, so no resolver query is needed.
            if ("file" == uri.scheme) {
                return uri.path
            }

            val cursor = context.contentResolver.query(uri, null, null, null, null)
            // A null cursor and an empty result both give null, and the cursor is closed on every
            // branch.
            return if (cursor?.moveToFirst() == true) {
                try {
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    // getColumnIndex returns -1 when the provider has no data column, which yields
                    // null instead of an exception.
                    if (index >= 0) cursor.getString(index) else null
                } finally {
                    cursor.close()
                }
            } else {
                cursor?.close()
                null
            }
        }

        /**
         * 通过文件绝对路径获取文件内容 [path]
         */
        @JvmStatic
        fun readAsString(path: String): String? = try {
            // Any failure, including a missing file, becomes null; the text is trimmed of
            // surrounding whitespace.
            readFully(FileReader(path))?.trim()?.toString()
        } catch (e: Throwable) {
            null
        }

        @Throws(IOException::class)
        private fun readFully(reader: Reader) = reader.use {
            readFullyNoClose(it)
        }

        @Throws(IOException::class)
        private fun readFullyNoClose(reader: Reader): String? {
            val buffer = CharArray(1024)
            val builder = StringWriter()
            // Reads in 1024-char chunks until read returns -1 at end of input; an empty reader
            // produces an empty string.
            var i = reader.read(buffer)
            while (i != -1) {
                builder.write(buffer, 0, i)
                i = reader.read(buffer)
            }
            return builder.toString()
        }

    }

    class Stream {
        companion object {
            @JvmStatic
            fun closeQuietly(s: Closeable?): Closeable? = quietlyClose(s)

            @JvmStatic
            fun getInputStream(context: Context, uri: Uri): InputStream? = try {
                // Returns null when the provider cannot open the URI; other exceptions propagate
                // to the caller.
                context.contentResolver.openInputStream(uri)
            } catch (e: FileNotFoundException) {
                null
            }
        }

    }

    class File {
        companion object {
            @JvmStatic
            fun save(uri: Uri, data: ByteArray?) {
                val file = uri.path
                try {
                    // Writes to the URI's path component; an IOException is printed and swallowed,
                    // so the caller gets no failure signal.
                    val out = BufferedOutputStream(FileOutputStream(file))
                    out.write(data)
                    out.flush()
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            @JvmStatic
            fun save(`in`: InputStream?, fileName: String?): Boolean {
                var saved = false
                // A null stream or name returns false without touching the file system.
                if (`in` != null && fileName != null) {
                    runCatching {
                        FileOutputStream(fileName).use {
                            copy(`in`, it)
                            // saved becomes true only after copy finishes, and any exception
                            // caught by runCatching leaves it false. The input stream is not
                            // closed here.
                            saved = true
                        }
                    }
                }
                return saved
            }

            @JvmStatic
            fun save(bytes: ByteArray?, fileName: String?): Boolean {
                // Wraps the array in a stream so the stream overload does the copy.
                return save(ByteArrayInputStream(bytes), fileName)
            }

            /**
             * @param file   待检查的文件或目录
             * @param acceptAction 接受最后修改时间，并返回是否删除
             */
            @JvmStatic
            fun deleteExpired(file: java.io.File?, acceptAction: (Long) -> Boolean) {
                // Null or missing files are ignored. A directory recurses into each child, but the
                // directory itself is never deleted.
                if (file != null && null != if (file.exists()) file else null) {
                    when (file.isDirectory) {
                        true -> file.listFiles()?.let { for (f in it) deleteExpired(f, acceptAction) }
                        else -> deleteExpiredFile(file, acceptAction)
                    }
                }
            }

            @JvmStatic
            private fun deleteExpiredFile(file: java.io.File, acceptAction: (Long) -> Boolean) {
                // acceptAction gets the last-modified time in milliseconds and decides deletion;
                // the result of delete is ignored.
                if (file.exists() && acceptAction(file.lastModified())) {
                    file.delete()
                }
            }
        }

    }

}
