/*
 * Holds a file's URL and expiry time; both default to empty strings.
 */
package com.belveza.box.bean

data class File(
    val url: String = "",
    val expireTime: String = "",
)
