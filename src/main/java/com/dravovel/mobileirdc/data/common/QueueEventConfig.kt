package com.dravovel.mobileirdc.data.common

/** The stages of getting a cloud machine, in order. */
enum class QueueEventConfig {
    GET_SERVER_LIST,
    GET_IDLE_SERVER_LIST,
    START_QUEUE,
    GET_IDLE_SERVER_SUCCESS,
    CONNECT_GAME
}
