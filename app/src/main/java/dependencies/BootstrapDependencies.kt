package dependencies

/**
 * What BootstrapActivity needs to start the app.
 */
class BootstrapDependencies
