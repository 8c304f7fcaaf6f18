package com.dravovel.mobileirdc.data.model.bean

import com.dravovel.mobileirdc.data.model.bean.db.MachineListConfig

/** One machine configuration with its rooms, as the machine list answers it. */
class MachineDataBean(
    var configId: Int = 0,
    var configInfo: MachineListConfig = MachineListConfig(),
    var roomList: List<ServerListBean> = emptyList()
)
