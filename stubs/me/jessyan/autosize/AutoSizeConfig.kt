// Stands in for AndroidAutoSize's AutoSizeConfig (me.jessyan:autosize, not served): the adaptation settings the app sets at start.
package me.jessyan.autosize

import me.jessyan.autosize.external.ExternalAdaptManager
import me.jessyan.autosize.unit.UnitsManager

/**
 * Design width stays 0 until set here, unlike AndroidAutoSize, which reads design_width_in_dp from
 * the manifest at start.
 */
class AutoSizeConfig private constructor() {
    var isCustomFragment = false
        private set
    var isExcludeFontScale = false
        private set
    var isLog = true
        private set
    var designWidthInDp = 0
        private set

    private val unitsManager = UnitsManager()
    private val externalAdaptManager = ExternalAdaptManager()

    fun setCustomFragment(customFragment: Boolean) = apply { isCustomFragment = customFragment }

    fun setExcludeFontScale(excludeFontScale: Boolean) = apply { isExcludeFontScale = excludeFontScale }

    fun setLog(log: Boolean) = apply { isLog = log }

    fun setDesignWidthInDp(designWidthInDp: Int) = apply { this.designWidthInDp = designWidthInDp }

    fun getUnitsManager() = unitsManager

    fun getExternalAdaptManager() = externalAdaptManager

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
