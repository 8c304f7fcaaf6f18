// Stand-in for XPopup's PopupAnimation (com.github.li-xiaojun:XPopup, not served): the animations callers name.
package com.lxj.xpopup.enums;

public enum PopupAnimation { NoAnimation, ScaleAlphaFromCenter, TranslateFromBottom }
