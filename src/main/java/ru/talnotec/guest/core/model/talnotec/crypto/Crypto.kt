/*
 * Declares string-to-string encryption that may fail with GeneralSecurityException.
 */
package ru.talnotec.guest.core.model.talnotec.crypto

import java.security.GeneralSecurityException

interface Crypto {
    @Throws(GeneralSecurityException::class)
    fun encrypt(message: String): String
}
