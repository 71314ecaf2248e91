/*
 * Turns strings into Base64 text of their AES ciphertext under one fixed key and back, with
 * variants that URL-encode after Base64 and URL-decode before decrypting.
 */
package com.solrivex.network

import cn.hutool.core.codec.Base64
import cn.hutool.core.util.URLUtil
import cn.hutool.crypto.symmetric.SymmetricAlgorithm
import cn.hutool.crypto.symmetric.SymmetricCrypto

object AesAndBase64Util {

    private val key = "PLACEHOLDER_KEY!".toByteArray()
    private val aes = SymmetricCrypto(SymmetricAlgorithm.AES, key)

    fun encode(content: String): String {
        // Blank input skips the cipher and comes back unchanged, so both directions treat it the
        // same way.
        return if (content.isBlank()) content
        else Base64.encode(aes.encrypt(content))
    }

    fun decode(content: String): String {
        return if (content.isBlank()) content
        else aes.decryptStr(Base64.decode(content))
    }

    fun addUrlEncode(content: String): String = URLUtil.encode(encode(content))

    fun addUrlDecode(content: String): String = decode(URLUtil.decode(content))
}
