/*
 * Shows a waiting screen that holds back navigation until the device has an internet-capable
 * network and the server client reports a connection. One launched effect runs both checks in
 * order, each polling once a second, and writes two remembered flags; the Box reads those flags to
 * choose between a no-internet message, a connecting message, or navigating to the main article
 * route.
 */
package screens

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.evrovik.brileRio.cls.Config
import com.evrovik.brilerio.R
import conector.SClient
import conector.renderUtils.getColorScheme
import kotlinx.coroutines.delay

/**
 * Returns false when there is no active network or its capabilities are unavailable; true means
 * only that the active network declares internet capability, not that the server answers.
 */
fun isInternetAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val networkCap= connectivityManager.getNetworkCapabilities(network) ?: return false
    return networkCap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

@Composable
fun HomeScreen(context: Context, navController: NavController, config: Config) {
    // Read from config only on first composition; remember keeps this value, so later changes to
    // config.setting.colorIndex are not picked up here.
    var colorIndex = remember { mutableIntStateOf(config.setting.colorIndex) }
    val colorScheme = getColorScheme(colorIndex.intValue)
    val isConnected = remember { mutableStateOf(false) }
    val internetAvailable = remember { mutableStateOf(false) }


    // Wait for a network first, then poll the server until it reports a connection
    LaunchedEffect(Unit) {
        // Polls once a second; internetAvailable is set true only after this loop ends and is
        // never reset to false afterwards in this code.
        while (!isInternetAvailable(context)) {
            internetAvailable.value = false
            delay(1000)
        }
        internetAvailable.value = true
        while (!isConnected.value) {
            // The callback result is written into Compose state; the loop checks it again after
            // the one-second delay, and a true value also recomposes the Box into the navigation
            // branch.
            SClient.isConnected{t ->
                isConnected.value = t
            }
            delay(1000)
        }
    }


        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorScheme.backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // Branches are tested in this order, so the no-internet message takes priority and the
            // connecting message appears only once the network loop has finished.
            if (!internetAvailable.value) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.no_internet_connection),
                        color = colorScheme.textColor
                    )
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(10.dp)
                            .alpha(0.5f),
                        color = colorScheme.textColor
                    )
                }
            } else if (!isConnected.value){
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.connecting_to_server),
                        color = colorScheme.textColor
                    )
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(10.dp)
                            .alpha(0.5f),
                        color = colorScheme.textColor
                    )
                }
            } else{

                // Reached only after both waits have succeeded. In an effect, a recomposition before
                // the screen leaves does not navigate again.
                LaunchedEffect(Unit) { navController.navigate("mainarticle?showSetting=false") }
            }
        }
}
