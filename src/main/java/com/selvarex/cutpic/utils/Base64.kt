/*
 * Reads a whole file and returns it as Base64 text, URL-encoded when asked; read failures throw
 * IOException.
 */
package com.selvarex.cutpic.utils

import java.io.IOException
import java.net.URLEncoder
import java.nio.file.Files
import java.nio.file.Paths

object Base64 {

    @Throws(IOException::class)
    fun getFileContentAsBase64(path: String, urlEncode: Boolean): String {
        val bytes = Files.readAllBytes(Paths.get(path))
        val encode = java.util.Base64.getEncoder().encodeToString(bytes)
        return if (urlEncode) {
            // Escapes '+', '/' and '=' so the text can sit in a form or query value.
            URLEncoder.encode(encode, "utf-8")
        } else {
            encode
        }
    }

}
