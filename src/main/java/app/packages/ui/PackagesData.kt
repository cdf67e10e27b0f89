package app.packages.ui

import app.data2.PackageItem

/** The packages tabs' page: the header text and the package cards. */
data class PackagesData(val header: String, val packages: List<PackageItem>)
