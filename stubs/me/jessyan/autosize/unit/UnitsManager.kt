// Stands in for AndroidAutoSize's UnitsManager (me.jessyan:autosize, not served): the design size in subunits.
package me.jessyan.autosize.unit

class UnitsManager {
    var designWidth = 0f
        private set
    var designHeight = 0f
        private set
    var supportSubunits = Subunits.NONE
        private set

    fun setDesignSize(designWidth: Float, designHeight: Float) = apply {
        this.designWidth = designWidth
        this.designHeight = designHeight
    }

    fun setSupportSubunits(supportSubunits: Subunits) = apply { this.supportSubunits = supportSubunits }
}
