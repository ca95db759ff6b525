package com.telvilio.android

import android.content.Context
import com.telvilio.android.di.ZZPref
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * Starts the stand-in backend (stubs/server, Node) once per test JVM on a free loopback port and
 * points the app at it through the settings it reads: telvilio.baseUrl (REST), telvilio.socketUrl
 * (socket.io) and telvilio.gptUrl (chat completions). Call it before the application is created
 * (a @BeforeClass), so TelviLioMain's socket connects to it.
 */
object TestServer {
    fun start(): String {
        System.getProperty("telvilio.server")?.let { return it }
        val dir = File(System.getProperty("user.dir"), "stubs/server")
        val port = ServerSocket(0).use { it.localPort }
        val process = ProcessBuilder("node", "server.js")
            .directory(dir).redirectErrorStream(true)
            .apply { environment()["PORT"] = port.toString() }
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val out = process.inputStream.bufferedReader()
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (true) {
            val line = out.readLine() ?: error("stand-in server ended before listening")
            if (line.startsWith("listening on")) break
            check(System.nanoTime() < deadline) { "stand-in server did not start" }
        }
        Thread { out.forEachLine { } }.apply { isDaemon = true }.start()
        val base = "http://127.0.0.1:$port/"
        System.setProperty("telvilio.baseUrl", base + "api/")
        System.setProperty("telvilio.socketUrl", base)
        System.setProperty("telvilio.gptUrl", base)
        System.setProperty("telvilio.server", base)
        return base
    }

    /** GET on the stand-in server's test endpoints (for example test/outbox?email=...). */
    fun get(path: String): String {
        val c = URL(start() + path).openConnection() as HttpURLConnection
        return c.inputStream.bufferedReader().use { it.readText() }
    }

    /** A form POST to the stand-in server (for example api/user/register/), as another device would send it. */
    fun post(path: String, vararg form: Pair<String, String>): JSONObject {
        val c = URL(start() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { out ->
            out.write(form.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        return JSONObject(c.inputStream.bufferedReader().use { it.readText() })
    }

    private var users = 0

    /** A registered and verified user (name first/last), made by the test's own calls to the server. */
    fun newUser(first: String = "Test", last: String = "User", password: String = "secret1"): TestUser {
        val k = "${++users}${System.nanoTime() % 100000}"
        val email = "t$k@example.com"
        val id = post("api/user/register/", "email" to email, "password" to password, "username" to "t$k".take(8),
            "first_name" to first, "last_name" to last).getJSONObject("data").get("id").toString()
        val code = JSONArray(get("test/outbox?email=$email")).getJSONObject(0).getString("code")
        val data = post("api/verifyOtp/", "user_id" to id, "otp" to code, "otp_type" to "0").getJSONObject("data")
        return TestUser(id, email, data.getString("username"), data.getString("api_key"))
    }

    /** Sets a user's credits and tokens on the server (test endpoint). */
    fun setWallet(user: TestUser, credits: Int? = null, tokens: Int? = null) {
        post("test/wallet", "user_id" to user.id, "credits" to (credits?.toString() ?: ""), "tokens" to (tokens?.toString() ?: ""))
    }
}

data class TestUser(val id: String, val email: String, val username: String, val apiKey: String)

/** Stores the session the way the log-in screen does, so MyZZActivity starts signed in as user. */
fun signIn(context: Context, user: TestUser) {
    val pref = ZZPref(context)
    pref.isUserLogin = true
    pref.setUserID(user.id)
    pref.userName = user.username
    pref.apiKey = user.apiKey
    pref.setUserLoginID(user.id)
    pref.setEmail(user.email)
}
