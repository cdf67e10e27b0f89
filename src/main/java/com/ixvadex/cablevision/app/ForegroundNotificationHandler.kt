package com.ixvadex.cablevision.app

import com.onesignal.m3_2

/**
 * The foreground-notification handler that App gives the push SDK (the merged callback class's
 * kind 4, whose branch no file holds). The push stand-in delivers no notifications, so it calls
 * nothing here.
 */
class ForegroundNotificationHandler(val app: App) : m3_2.u_2
