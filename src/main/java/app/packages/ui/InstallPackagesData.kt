/*
 * Wraps the list of home package items offered for installation.
 */
package app.packages.ui

import app.data2.HomePackageItem

data class InstallPackagesData(val packages: List<HomePackageItem>)
