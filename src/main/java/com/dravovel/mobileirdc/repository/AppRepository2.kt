package com.dravovel.mobileirdc.repository

/** Marks the repositories built on HttpRequestManger and a DAO. */
interface AppRepository2
