// Stand-in for the host's part that Robolectric leaves unset: the device's id and a network with
// the internet capability, as a device gives them. Used by the start command and the tests.
package newsserver

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

fun giveDeviceId(context: Context, id: String) {
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, id)
}

fun giveInternet(context: Context) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}
