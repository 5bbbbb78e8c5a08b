package Ident

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

// The device's id, as the host gives it.
@SuppressLint("HardwareIds")
fun getAndroidId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
