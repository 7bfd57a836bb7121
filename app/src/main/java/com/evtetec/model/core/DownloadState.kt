/*
 * States of a download: still running, or finished with success or with an error.
 */
package com.evtetec.model.core

enum class DownloadState {
    INCOMPLETE_EXECUTING,
    COMPLETE_SUCCESS,
    COMPLETE_ERROR
}
