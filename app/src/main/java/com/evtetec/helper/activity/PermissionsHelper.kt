/*
 * Asks the system for an AppPermission from the wrapped activity, passing the permission's own
 * list and request code so the answer can be matched back to this request.
 */
package com.evtetec.helper.activity

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.evtetec.abcnews.core.AppPermission

class PermissionsHelper(private val activity: Activity) {
    /**
     * Hands the request to the system, which shows its own dialog; the result comes back to the
     * activity under the permission's request code. onDismissed runs once the request is handed on.
     */
    fun requestPermission(permission: AppPermission, onDismissed: () -> Unit) {
        ActivityCompat.requestPermissions(activity, permission.permissions, permission.requestCode)
        onDismissed()
    }
}
