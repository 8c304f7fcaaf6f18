package com.dravovel.mobileirdc.ui.dialog

/** The kind of product chosen on the web pay sheet, numbered as the page numbers it. */
class ProductType(val type: Int)

/** Told of the product type chosen on the web pay sheet; the hook defaults to a no-op. */
open class ProductTypeListener {
    open fun onProductTypeSelected(productType: ProductType) {
    }
}
