/*
 * Splits machine beans into config rows and room rows, and sets each room's configId to its
 * machine's before the inserts. An empty list inserts nothing.
 */
package com.dravovel.mobileirdc.app.base

import com.dravovel.mobileirdc.data.model.bean.MachineDataBean

fun AppDatabase.saveMachines(machineList: List<MachineDataBean>){
    if (machineList.isNotEmpty()) {
        val server = machineList.flatMap { machineInfo ->
            machineInfo.roomList.map {
                // Changes the room beans in place, so the caller's list also ends up with these
                // configIds.
                it.configId = machineInfo.configId
                it
            }
        }
        val machine = machineList.map { itp ->
            itp.configInfo
        }
        machineListConfigDao().insertMachines(*machine.toTypedArray())
        serverListDao().insertServers(*server.toTypedArray())
    }
}
