package com.dravovel.mobileirdc.data.model.bean.v2

/**
 * A tool app that comes with a game, as the server sends it.
 */
class AppTool
