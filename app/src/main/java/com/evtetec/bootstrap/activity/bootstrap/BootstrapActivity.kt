/*
 * Starts the screen class given by dependencies.firstScreen and finishes itself at once.
 */
package com.evtetec.bootstrap.activity.bootstrap

import android.content.Intent
import android.os.Bundle
import dependencies.BootstrapDependencies

import base.BaseActivity

class BootstrapActivity : BaseActivity() {

    /**
     * Must be assigned before onCreate, which reads it.
     */
    lateinit var dependencies: BootstrapDependencies

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, dependencies.firstScreen))
        finish()
    }
}
