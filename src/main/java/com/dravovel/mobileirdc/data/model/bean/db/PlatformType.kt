package com.dravovel.mobileirdc.data.model.bean.db

/** Where a connection runs; the dispatch centre first chooses one of the others. */
enum class PlatformType {
    UN_KNOW,
    BUKA_CLOUD_PC,
    BUKA_CLOUD_GAME,
    TENCENT_CLOUD_GAME,
    EASY_PLAYER_CLOUD_GAME,
    KAO_PU_PLAYER_CLOUD_GAME,
    DIS_PATCH_CENTER
}
