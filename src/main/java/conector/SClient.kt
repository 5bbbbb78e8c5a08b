/*
 * Holds one gRPC channel, with host and port read from system properties, that MainArticle's stubs
 * and sendAndroidId share. isConnected checks reachability with a plain TCP socket, not a gRPC
 * call, and reports the result through a callback. Because the object is a singleton, any call
 * made after shutdown uses the same channel, which is already shut down.
 */
package conector

import Ident.getAndroidId
import android.content.Context
import brileRio.ident.GetIdentificatorGrpcKt.GetIdentificatorCoroutineStub
import brileRio.ident.Ident
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SClient {
    private val address = System.getProperty("brilerio.server.host", "api.server.example")
    /**
     * If the port property is not numeric, toInt throws when the object is first initialized.
     */
    private val port = System.getProperty("brilerio.server.port", "8443").toInt()
    val channel: ManagedChannel = ManagedChannelBuilder.forAddress(address, port)
            .useTransportSecurity().build()
    fun isConnected(callback: (Boolean) -> Unit) {
        isServerAvailable(callback)
    }
    private fun isServerAvailable(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            var isAvailable: Boolean
            try {
                Socket().use { s ->
                    s.connect(InetSocketAddress(address, port), 2000)
                    isAvailable = true
                }
            } catch (e: IOException) {
                isAvailable = false
            }
            withContext(Dispatchers.Main) {
                callback(isAvailable) // Ensure this is called on the main thread if needed
            }
        }
    }
    suspend fun sendAndroidId(context: Context) {
        val stub = GetIdentificatorCoroutineStub(channel)
        val id = Ident.Id.newBuilder().setValue(getAndroidId(context)).build()
        stub.androidId(id)
    }
    fun shutdown() {
        try {
            println("Client shutdown...")
            // Waits at most 5 seconds for calls in flight, and the result of awaitTermination is
            // ignored.
            channel.shutdown().awaitTermination(5, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            println("Exception during shutdown: $e")
        }
    }
}
