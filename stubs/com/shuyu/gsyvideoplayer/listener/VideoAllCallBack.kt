// Stands in for GSYVideoPlayer's VideoAllCallBack (not served): the player's event callback.
package com.shuyu.gsyvideoplayer.listener

interface VideoAllCallBack
