/*
 * Keeps one OkHttp WebSocket connection to a host and port read from preferences, and republishes
 * its traffic as Message events. OkHttp calls the listener overrides, which parse text frames with
 * Jackson and push the results, along with synthetic CONNECT and DISCONNECT events, into a shared
 * PublishSubject. Three triggers set up in init call connect: preference changes, a delayed retry
 * after a DISCONNECT while no socket is open, and a forced reconnect every two minutes. connect
 * closes the current socket before opening a new one, and the webSocket field is filled only once
 * a connection opens.
 */
package ru.talnotec.guest.core.model.talnotec.socket.implementation

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.model.talnotec.mapper.JacksonConfigurator
import ru.talnotec.guest.core.model.talnotec.socket.Message
import ru.talnotec.guest.core.model.talnotec.socket.MessageType
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector
import ru.talnotec.guest.core.storage.preference.PrefsContract
import java.util.concurrent.TimeUnit

class WebSocketConnector(
    private val client: OkHttpClient,
    private val dispatcher: Dispatcher,
    private val prefs: PrefsContract
) : WebSocketListener(), ServerConnector {

    /**
     * Set in onOpen and cleared on failure or when this exact socket closes; the retry filter
     * reads it to tell whether a connection is up.
     */
    private var webSocket: WebSocket? = null
    /**
     * PublishSubject keeps no history, so subscribers see only messages emitted after they
     * subscribe.
     */
    private val messagesBus = PublishSubject.create<Message>()
    private val mapper = JacksonConfigurator.mapper

    init {
        // startWith makes the first connect happen at startup; debounce merges a URL and a port
        // edited together into one connect, 200 ms after the last change.
        Flowable.merge(
            prefs.connection.changes("SOCKET_SERVER_URL"),
            prefs.connection.changes("SOCKET_SERVER_PORT")
        )
            .startWith(Single.just(0L))
            .debounce(CHANGES_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .subscribe {
                connect()
            }
        // A DISCONNECT while no socket is open starts a retry; debounce waits for 10 s of quiet,
        // so several failures inside that window give one attempt.
        observeMessages()
            .filter { it.type == MessageType.DISCONNECT && webSocket == null }
            .debounce(RECONNECT_ON_FAILURE_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .subscribe({
                connect()
            }, {
                dispatcher.log(it)
            })
        // Reconnects every 120 s whatever the state, so even a working connection is replaced.
        Observable.interval(FORCE_RECONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .subscribe {
                connect()
            }
    }

    private fun connect() {
        // Closes with code 1000, the value onClosed treats as normal and does not announce as
        // DISCONNECT.
        webSocket?.close(CLOSE_REASON_NORMAL, "reconnection")
        val socketServerUrl = prefs.connection.socketServerUrl
        val socketServerPort = prefs.connection.socketServerPort
        val deviceId = prefs.device.deviceId
        // Without a non-blank host and a positive port nothing is opened; for example, port 0
        // leaves no socket until a later trigger.
        if (!socketServerUrl.isNullOrBlank() && socketServerPort > 0) {
            val request = Request.Builder().url(
                "ws://$socketServerUrl:$socketServerPort/device$deviceId/"
            ).build()
            // Passes this object as the listener, so the overrides below receive the new socket's
            // events.
            client.newWebSocket(request, this)
        }
    }

    override fun observeMessages(): Flowable<Message> {
        return messagesBus.toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        this.webSocket = webSocket
        nextMessage(Message(type = MessageType.CONNECT))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        this.webSocket = null
        dispatcher.log(t)
        nextMessage(Message(type = MessageType.DISCONNECT))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        parseData(text)
    }

    private fun parseData(socketMessage: String) {
        val message = try {
            mapper.readValue(socketMessage, Message::class.java)
        } catch (e: Exception) {
            dispatcher.log(e)
            Message(type = MessageType.UNKNOWN_SERVER_MESSAGE)
        }
        nextMessage(message)
    }

    private fun nextMessage(message: Message) {
        dispatcher.log("this is websocket message: $message")
        messagesBus.onNext(message)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        // The identity check stops a late close of an old socket from clearing a newer one stored
        // after a reconnect.
        if (this.webSocket === webSocket) this.webSocket = null
        // Any close code other than 1000 is announced as DISCONNECT, which can start the retry
        // path.
        if (code != CLOSE_REASON_NORMAL) {
            nextMessage(Message(type = MessageType.DISCONNECT))
        }
    }

    companion object {
        const val FORCE_RECONNECT_TIMEOUT_MILLIS = 120_000L
        const val RECONNECT_ON_FAILURE_DELAY_MILLIS = 10_000L
        const val CHANGES_TIMEOUT_MILLIS = 200L
        const val CLOSE_REASON_NORMAL = 1000
    }
}
