// Stand-in for EasyFloat's ShowPattern (com.github.princekin-f:EasyFloat, not served).
package com.lzf.easyfloat.enums

enum class ShowPattern { CURRENT_ACTIVITY }
