// Stand-in for EasyFloat's OnPermissionResult (com.github.princekin-f:EasyFloat, not served).
package com.lzf.easyfloat.interfaces

interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
