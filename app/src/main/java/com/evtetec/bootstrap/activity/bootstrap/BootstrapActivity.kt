package com.evtetec.bootstrap.activity.bootstrap

import dependencies.BootstrapDependencies

import base.BaseActivity

class BootstrapActivity : BaseActivity() {

    /**
     * Must be assigned before it is first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dependencies: BootstrapDependencies

}
