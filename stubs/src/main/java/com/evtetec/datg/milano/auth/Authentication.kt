package com.evtetec.datg.milano.auth

/**
 * Stand-in for the sign-in service's client, which is not rebuilt here. The TV splash takes its
 * manager and calls nothing on it.
 */
object Authentication {
    class Manager
}
