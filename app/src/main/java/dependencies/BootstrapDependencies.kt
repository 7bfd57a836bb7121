package dependencies

import android.app.Activity

/**
 * What BootstrapActivity needs to start the app: the screen it opens first.
 */
class BootstrapDependencies(val firstScreen: Class<out Activity>)
