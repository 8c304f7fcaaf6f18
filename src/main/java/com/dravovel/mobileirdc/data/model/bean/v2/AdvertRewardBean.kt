/*
 * An empty class that getAdvertReward decodes its answer's data into.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

class AdvertRewardBean
