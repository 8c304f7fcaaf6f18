// Stands in for AndroidAutoSize's Subunits (me.jessyan:autosize, not served): the units besides dp and sp.
package me.jessyan.autosize.unit

enum class Subunits { NONE, PT, IN, MM }
