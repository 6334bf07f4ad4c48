/*
 * Implements Crypto by handing the constructor's key and each message to AESCrypt.encrypt; any
 * GeneralSecurityException propagates unchanged.
 */
package ru.talnotec.guest.core.model.talnotec.crypto

import com.scottyab.aescrypt.AESCrypt
import java.security.GeneralSecurityException

class CryptoImpl(private val key: String) : Crypto {

    @Throws(GeneralSecurityException::class)
    override fun encrypt(message: String): String {
        return AESCrypt.encrypt(key, message)
    }
}
