/*
 * Keeps one shared Socket.IO client for the app. setSocket builds it from the telvilio.socketUrl
 * system property, or a default address if that is unset, and every other method reads or drives
 * that same mSocket. Because mSocket is lateinit, setSocket or getSocketConnected must run first;
 * otherwise any other call throws UninitializedPropertyAccessException. All methods except
 * getSocketOnData are synchronized on the object.
 */
package com.telvilio.android.comm_utils

import android.content.Context
import android.util.Log
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException
import org.json.JSONObject

object SocketHandler {
    lateinit var mSocket: Socket
    @Synchronized
    fun setSocket() {
        try {
            val options = IO.Options ()
            // Timeout is in milliseconds, so 60000 is 60 seconds.
            options.timeout=60000
            options.forceNew=false
            options.secure=true
            options.reconnection=true
            val socketUrl = System.getProperty("telvilio.socketUrl", "https://node.example/")
            mSocket = IO.socket(socketUrl, options);
        } catch (e: URISyntaxException) {
            // A malformed URL is only logged, so mSocket keeps its earlier value or stays
            // uninitialized.
            Log.d("msockett-",e.message+"---")
        }

    }
    @Synchronized
    fun getSocket(): Socket {
        return mSocket
    }
    @Synchronized
    fun establishConnection() {

        mSocket.connect()

    }


    @Synchronized
    fun getSocketConnected(): Socket {
        // Each call builds a new socket, so listeners added to an earlier instance do not carry
        // over.
        setSocket()
        establishConnection()
        mSocket.connect()
        mSocket.on(Socket.EVENT_CONNECT, Emitter.Listener {
            Log.d("msockett","---1-"+mSocket.connected())
        }).on(Socket.EVENT_DISCONNECT, Emitter.Listener {
            Log.d("msockett","---2-"+mSocket.connected())
        }).on(Socket.EVENT_CONNECT_ERROR, Emitter.Listener {
            Log.d("msockett","---3-"+mSocket.connected())
        })
        return mSocket
    }


    @Synchronized
    fun closeConnection() {

        mSocket.disconnect()


    }

    fun getSocketOnData(mContext:Context,key: String):JSONObject{
        val mObj=JSONObject()
        // Only the first event argument is read, and it must parse as JSON.
        mSocket.on(key,object :Emitter.Listener{
            override fun call(vararg p0: Any?) {
                 // Copied into the object already handed back, so the caller sees what arrives.
                 val data=JSONObject(p0[0].toString())
                 data.keys().forEach { mObj.put(it, data.get(it)) }
            }
        })
        return mObj
    }

}
