// Stand-in for EasyFloat's SidePattern (com.github.princekin-f:EasyFloat, not served).
package com.lzf.easyfloat.enums

enum class SidePattern { RESULT_HORIZONTAL }
