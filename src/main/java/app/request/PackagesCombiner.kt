package app.request

import app.data2.PackageItem
import app.dto.PackageDto
import app.dto.TextResponseDto
import app.packages.ui.PackagesData

/**
 * Joins the packages text and the catalog packages into one page; missing texts become "", each
 * package's page is p<id>.html under the package pages' address.
 */
fun combinePackages(text: TextResponseDto, packages: List<PackageDto>): PackagesData =
    PackagesData(text.text ?: "", packages.map { dto ->
        PackageItem(
            dto.id.toString(),
            dto.title ?: "",
            dto.image,
            dto.topHtmlText ?: "",
            dto.channels?.map { PackageItem.ChannelItem(it.image) } ?: emptyList(),
            dto.bottomHtmlText ?: "",
            String.format("https://packages.example/appfiles/p%s.html", dto.id.toString())
        )
    })

/** The streaming packages' page, built as [combinePackages] builds the satellite one. */
fun combineHeader(text: TextResponseDto, packages: List<PackageDto>): PackagesData = combinePackages(text, packages)
