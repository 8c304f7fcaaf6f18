// Stand-in for XPopup's PopupPosition (com.github.li-xiaojun:XPopup, not served).
package com.lxj.xpopup.enums;

public enum PopupPosition { Bottom }
