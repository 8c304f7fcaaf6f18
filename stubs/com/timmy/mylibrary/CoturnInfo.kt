// Stands in for the in-house library's TURN server info (not served): only its address is used.
package com.timmy.mylibrary

class CoturnInfo {
    var address: String = ""
}
