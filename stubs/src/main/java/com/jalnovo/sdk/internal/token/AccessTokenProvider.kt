package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * Stand-in for the SDK host's sign-in tokens, which are not rebuilt here: the token the host was
 * given, or a failure when it has none.
 */
class AccessTokenProvider(private val accessToken: String?) {
    fun getAccessTokenBlocking(transaction: ServiceTransaction): String =
        accessToken ?: throw IllegalStateException("Not signed in")
}

/**
 * Stand-in for the SDK host's access-context refresh, part of the sign-in service, which is not
 * rebuilt here: there is nothing to refresh, so the update it returns does nothing.
 */
class AccessContextUpdater {
    fun getOrUpdate(transaction: ServiceTransaction, forceUpdate: Boolean): Update = Update()

    class Update {
        /** Waits for the update. */
        fun e() = Unit
    }
}
