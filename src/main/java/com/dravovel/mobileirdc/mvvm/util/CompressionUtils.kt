/*
 * Converts between strings and compressed bytes in two formats: GZIP through the gunzip and gzip
 * methods, and zlib streams from Deflater and Inflater through the inflate and deflate methods.
 * The string readers decode the decompressed bytes with a named charset, defaulting to UTF-8,
 * while the writers always encode as UTF-8 first. deflateBytes and inflateBytes both use a
 * default-constructed Deflater and Inflater, so the output of one is accepted by the other.
 * Failures are printed and become null, or an empty array for inflateBytes, rather than being
 * thrown, and streams are released through closeQuietly.
 */
package com.dravovel.mobileirdc.mvvm.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.Inflater

/**
 * 压缩工具<br/>
 */
class CompressionUtils private constructor() {
    /**
     * Runs on every construction, so even a reflective call of the private constructor fails;
     * every member lives in the companion.
     */
    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {

        @JvmStatic fun gunzipToString(input: ByteArray): String? {
            return gunzipToStringWithCharset(input, "UTF-8")
        }

        /**
         * Reads through GZIPInputStream in chunks the size of the compressed input and collects
         * all output before decoding it once, so multi-byte characters are never split across
         * chunks; an empty decompressed result gives "" rather than null.
         */
        @JvmStatic fun gunzipToStringWithCharset(compressed: ByteArray, charsetName: String?): String? {
            val length = compressed.size
            val byteArrayInputStream = ByteArrayInputStream(compressed)
            var gzipInputStream: GZIPInputStream? = null
            try {
                gzipInputStream = GZIPInputStream(byteArrayInputStream, length)
                val sb = StringBuilder()
                val bytesOut = ByteArrayOutputStream()
                val buf = ByteArray(length)
                while (true) {
                    val readed = gzipInputStream.read(buf)
                    if (readed == -1) {
                        break
                    }
                    bytesOut.write(buf, 0, readed)
                }
                if (bytesOut.size() > 0) {
                    val charset = Charset.forName(charsetName)
                    sb.append(String(bytesOut.toByteArray(), charset))
                }
                return sb.toString()
            } catch (ex: IOException) {
                ex.printStackTrace()
                return null
            } finally {
                closeQuietly(gzipInputStream)
                closeQuietly(byteArrayInputStream)
            }
        }

        @JvmStatic fun inflateToString(bytesToDecompress: ByteArray): String? {
            return inflateToStringWithCharset(bytesToDecompress, "UTF-8")
        }

        @JvmStatic fun inflateToStringWithCharset(bytesToDecompress: ByteArray, charsetName: String): String? {
            val bytesInflate = inflateBytes(bytesToDecompress)
            try {
                val charset = Charset.forName(charsetName)
                return String(bytesInflate, 0, bytesInflate.size, charset)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * Encodes as UTF-8 and gzips in memory; finish() must run before toByteArray() so that the
         * GZIP trailer is in the returned bytes.
         */
        fun gzipToBytes(string: String): ByteArray? {
            var gzipOutputStream: GZIPOutputStream? = null
            var byteArrayOutputStream: ByteArrayOutputStream? = null
            try {
                byteArrayOutputStream = ByteArrayOutputStream(string.length)
                gzipOutputStream = GZIPOutputStream(byteArrayOutputStream)
                gzipOutputStream.write(string.toByteArray(Charset.forName("UTF-8")))
                gzipOutputStream.finish()
                return byteArrayOutputStream.toByteArray()
            } catch (ex: IOException) {
                ex.printStackTrace()
                return null
            } finally {
                closeQuietly(gzipOutputStream)
                closeQuietly(byteArrayOutputStream)
            }
        }

        fun deflateToBytes(stringToCompress: String): ByteArray? {
            try {
                val bytes = stringToCompress.toByteArray(charset("UTF-8"))
                return deflateBytes(bytes)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * Loops on deflate until finished() because finish() only marks the end of input; each
         * call writes up to 32767 bytes, so 70000 compressed bytes take three passes.
         */
        fun deflateBytes(bytesToCompress: ByteArray?): ByteArray {
            val compresser = Deflater()
            compresser.setInput(bytesToCompress)
            compresser.finish()
            // Deflate calls fill this buffer repeatedly until the compressed stream is complete.
            val bytesCompressedBuffer = ByteArray(32767)
            val bytesCompressedStream = ByteArrayOutputStream()
            while (!compresser.finished()) {
                val sizeAfterCompression = compresser.deflate(bytesCompressedBuffer)
                bytesCompressedStream.write(bytesCompressedBuffer, 0, sizeAfterCompression)
            }
            // Releases the Deflater's native resources; the instance is not reused.
            compresser.end()
            return bytesCompressedStream.toByteArray()
        }

        /**
         * Inflates in rounds whose buffer is as long as the input, and appends each round's output
         * byte by byte to a list that becomes the result.
         */
        fun inflateBytes(bytesToDecompress: ByteArray): ByteArray {
            var bytesInflated = ByteArray(0)
            val inflater = Inflater()
            val length = bytesToDecompress.size
            inflater.setInput(bytesToDecompress, 0, length)
            val inflatedList = ArrayList<Byte>()
            try {
                // Inflates until the stream ends or no more output can be produced from the input;
                // empty input yields an empty array.
                while (!inflater.finished()) {
                    val bytesInflatedBuffer = ByteArray(length)
                    val sizeAfterInflation = inflater.inflate(bytesInflatedBuffer)
                    if (sizeAfterInflation == 0 && inflater.needsInput()) {
                        break
                    }
                    for (i in 0..sizeAfterInflation - 1) {
                        inflatedList.add(bytesInflatedBuffer[i])
                    }
                }
                bytesInflated = inflatedList.toByteArray()
            } catch (e: DataFormatException) {
                e.printStackTrace()
            }
            inflater.end()
            return bytesInflated
        }

        /**
         * Swallows checked exceptions from close, such as IOException, but rethrows
         * RuntimeException so that unexpected failures still propagate.
         */
        private fun closeQuietly(closeable: Closeable?) {
            try {
                if (closeable != null) {
                    closeable.close()
                }
            } catch (runtime: RuntimeException) {
                throw runtime
            } catch (ignored: Exception) {
            }
        }
    }

}
