package com.evtetec.mvi

/**
 * Something that happened outside an MVI view, such as a permission result, handed to the view's
 * RelayListener.
 */
interface MviEvent
