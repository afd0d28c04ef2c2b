package com.zalvabex.heartglasslock.listener;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin of the lock (policy force-lock, res/xml/device_admin.xml). The settings screen
 * asks for it and removes it; the lock screen locks the device through it.
 */
public class LockDeviceAdminReceiver extends DeviceAdminReceiver {
}
