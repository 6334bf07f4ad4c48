/*
 * Provides the app's Crypto and QrGenerator, each marked PerApplication so the component shares
 * one instance. Crypto is always built with the module's fixed CRYPTO_KEY, and neither method
 * takes a dependency.
 */
package ru.talnotec.guest.di.module

import dagger.Module
import dagger.Provides
import ru.talnotec.guest.core.model.talnotec.crypto.Crypto
import ru.talnotec.guest.core.model.talnotec.crypto.CryptoImpl
import ru.talnotec.guest.di.scope.PerApplication
import ru.talnotec.tool.QrGenerator

@Module
class ToolsModule {

	companion object {
		// AESCrypt derives its cipher key from this password; guest ids encrypted with it can only be
		// read back with the same one.
		private const val CRYPTO_KEY = "<CRYPTO_KEY>"
	}

	@PerApplication
	@Provides
	internal fun provideCrypto(): Crypto = CryptoImpl(CRYPTO_KEY)

	@PerApplication
	@Provides
	internal fun provideQrGenerator(): QrGenerator = QrGenerator()

}
