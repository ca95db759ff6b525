/*
 * Sets up the chat screen and a socket.io connection reached through SocketHandler, logging
 * connect, disconnect and connect-error events under the "msockett" tag. onCreateView prepares the
 * socket in a fixed order: set, establish, fetch, register listeners, then connect. It also wires
 * a button that emits a fixed JSON payload on "device_token_notification" and listens for
 * "device_token_trigger" replies. The socket is shared through SocketHandler rather than held in a
 * field, and onDestroy asks SocketHandler to close it. The pencil icon navigates to askFragment2.
 */
package com.telvilio.android.ui.chat.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.SocketHandler
import com.telvilio.android.ui.chat.adapter.ChatAdapter
import com.telvilio.android.ui.chat.viewmodel.Chat_modelview
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONException
import org.json.JSONObject

class ChatFragment : Fragment(),ChatAdapter.OnItemClickListener {
    private var recyclerViewAdapter: ChatAdapter? = null
    private var viewModel: Chat_modelview? = null
    private lateinit var mView: View
    private lateinit var plus: ImageView

    private val onNewMessage: Emitter.Listener = Emitter.Listener { args ->
        activity!!.runOnUiThread{
        val data = args[0] as JSONObject
        val username: String
        val message: String
        try {
            username = data.getString("username")
            message = data.getString("message")
        } catch (e: JSONException) {
            return@runOnUiThread
        }
    }}



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_chat, container, false)
        plus = mView.findViewById<View>(R.id.mPencilButton) as ImageView

        SocketHandler.setSocket()
        SocketHandler.establishConnection()
        // The socket is fetched only after setSocket and establishConnection have run, so the
        // listeners below attach to whatever those calls prepared.
        var msocket: Socket = SocketHandler.getSocket()
        // Listeners are registered before connect() so a connect or error event cannot fire before
        // a handler exists. socket.io calls them on its own event thread, and here they only log.
        msocket.on(Socket.EVENT_CONNECT) {

            Log.d("msockett", "---1-" + msocket.connected())
        }.on(Socket.EVENT_DISCONNECT) {

            Log.d("msockett", "---2-" + msocket.connected())
        }.on(Socket.EVENT_CONNECT_ERROR) {

            Log.d("msockett", "---3-" + msocket.connected())
        }


        msocket.connect()



        // connect() returns without waiting for the handshake, so this line logs the state at call
        // time, usually before the EVENT_CONNECT handler above has run.
        Log.d("msockett", "---3-" + msocket.connected() + "---")

        mView.findViewById<Button>(R.id.socketbtn).setOnClickListener(View.OnClickListener {
            try {
                // A JSONException can only come from parsing this fixed literal, so the catch
                // guards against a malformed string, not a failed send.
                val message = JSONObject("{\"id\":9897,\"source\":\"iOS\",\"deviceid\":\"YOUR_DEVICE_TOKEN\",\"created_at\":\"2022-09-13T09:19:50.842762+00:00\",\"user_id\":1365}")

                msocket.emit("device_token_notification", message)

                Log.d("msockett", "---6--emiteed--")
            } catch (e: JSONException) {
                Log.d("msockett", "error send message " + e.message)
            }
        })
        // The payload is logged inside try so that a failure while converting it to text only
        // produces a log line. Any UI work has to go through runOnUiThread because this handler
        // runs off the main thread.
        msocket.on("device_token_trigger") { args ->
            try {
                Log.d("msockett", "---4-" + args[0].toString() + "---")
            } catch (ex: Exception) {
                Log.d("msockett", "---5-" + ex.message + "---")
            }

            if (args[0] != null) {


                requireActivity().runOnUiThread(Runnable

                {
                })

            }
        }


        plus.setOnClickListener(View.OnClickListener {

            findNavController().navigate(R.id.askFragment2)

        })
        // A vertical, non-reversed layout manager lists items from top to bottom.
        val recyclerView = mView.findViewById<RecyclerView>(R.id.chat_recyclerview)
        recyclerView.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        )




        return mView
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closing happens once per fragment instance, while onCreateView sets the socket up again
        // each time the view is created.
        SocketHandler.closeConnection()

        // The socket is read back through getSocket after closing, so the log shows the connected
        // state that results.
        Log.d("msockett", "---6-" + SocketHandler.getSocket().connected() + "---")

    }

    override fun chatclick() {


    }
}
