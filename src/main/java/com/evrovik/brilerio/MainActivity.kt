/*
 * Reads the saved Config once and shares that one object with all three Compose routes. On a first
 * start it also sends the device id from a background coroutine. The feed route's showSetting flag
 * defaults to false, and the article route takes two integer path arguments. The shared client is
 * shut down only when the activity is finishing.
 */
package com.evrovik.brilerio

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.evrovik.brileRio.cls.Config
import conector.GetArticle
import conector.SClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screens.HomeScreen
import screens.main.GetMain

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = Config(this)
        // savedInstanceState is null only on a first creation, so a recreation after rotation does
        // not send the id again.
        if (savedInstanceState == null) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    SClient.sendAndroidId(this@MainActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "home") {
                composable("home") { HomeScreen(this@MainActivity, navController, config) }
                composable(
                    "mainarticle?showSetting={showSetting}",
                    arguments = listOf(navArgument("showSetting") { type = NavType.BoolType; defaultValue = false })
                ) { GetMain(navController, config) }
                composable(
                    "article/{artId}/{edict}",
                    arguments = listOf(navArgument("artId") { type = NavType.IntType },
                        navArgument("edict") { type = NavType.IntType })
                ) { entry ->
                    val args = entry.arguments!!
                    GetArticle(navController, args.getInt("artId"), args.getInt("edict"), config)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is only being recreated, so the shared client
        // survives a configuration change.
        if (isFinishing) SClient.shutdown()
    }
}
