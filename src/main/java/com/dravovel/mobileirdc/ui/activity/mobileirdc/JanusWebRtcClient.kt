/*
 * Bridges a WebRTC peer connection and a Janus signalling client for one remote-control session.
 * connect reads the hardware-codec setting, builds the PeerConnectionClient and its factory, then
 * opens the Janus connection and starts the audio manager. Janus callbacks (publisher joined,
 * remote JSEP) are posted to the handler. There they create the peer connection and offer, or
 * apply the remote SDP. The peerEvents object sends local SDP and ICE candidates back through
 * janusClient, and shows the first remote stream in the renderer registered through setRenderers.
 * disconnect tears everything down on the main thread and nulls the clients, so later null-safe
 * calls do nothing.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.timmy.mylibrary.DataChannelParameters
import com.timmy.mylibrary.JanusClient
import com.timmy.mylibrary.MySurfaceViewRenderer
import com.timmy.mylibrary.PeerConnectionClient
import com.timmy.mylibrary.PeerConnectionParameters
import com.timmy.mylibrary.RtcAudioManager
import com.timmy.mylibrary.common.AudioDevice
import com.timmy.mylibrary.janus.JanusCommon
import com.timmy.mylibrary.janus.JanusRTCEvents
import com.timmy.mylibrary.janus.JsepUtils
import java.math.BigInteger
import java.util.Vector
import org.json.JSONObject
import org.webrtc.AudioTrack
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.WebrtcLog
import peerconnection.SimplePeerConnectionEvents

/**
 * Implements both interfaces: the app drives the session through the ConnectionEvents methods, and
 * JanusClient reports signalling progress through the JanusRTCEvents methods.
 */
class JanusWebRtcClient : ConnectionEvents, JanusRTCEvents {
    private var appContext: Context? = null
    /**
     * Created in connect and set to null in disconnect; every use is null-safe, so Janus callbacks
     * that arrive after teardown have no effect.
     */
    private var janusClient: JanusClient? =null
    private var iceConnected = false
    /**
     * Built with only a callback, so it binds to the looper of the thread that constructs this
     * object; every posted block runs there, one after another.
     */
    private var handler: Handler = Handler(Handler.Callback { msg -> handleMessage(msg) })
    var peerConnectionClient: PeerConnectionClient? =null
        private set
    private var isClosed = false
    private var audioManager: RtcAudioManager? =null
    /**
     * Set in startJanusConnection; each "delay=" log line measures milliseconds from this moment.
     */
    private var connectStartTime: Long = 0
    private var eventsListener: ConnectControlListener? =null
    /**
     * Parallel to positionVector: the renderer at index i shows the stream whose handle id is
     * stored at index i.
     */
    private val surfaceViewRenderers= Vector<MySurfaceViewRenderer>()
    /**
     * A BigInteger.ZERO entry marks a renderer slot that no handle has claimed yet.
     */
    private val positionVector= Vector<BigInteger>()

    /**
     * Passed into PeerConnectionParameters by createPeerConnectionParameters; nothing shown
     * changes it from H264 Baseline.
     */
    private var videoCodec = CODEC_H264_BASELINE

    private val peerEvents = object : SimplePeerConnectionEvents() {
        override fun onLocalDescription(sdp: SessionDescription, handleId: BigInteger) {
            WebrtcLog.i("PeerConnectionEvents onLocalDescription sdp: $sdp handleId: $handleId")
            // Measured when the callback fires, before posting, so queueing time on the handler is
            // not counted.
            val delta = System.currentTimeMillis() - connectStartTime
            handler.post{
                // janusClient is null after disconnect; a description produced late is then only
                // logged, not sent.
                if (janusClient != null) {
                    logMessage("Sending " + sdp.type + ", delay=" + delta + "ms")
                    WebrtcLog.i("PeerConnectionEvents onLocalDescription sdp.type: ${sdp.type} handleId: ${handleId} delta: ${delta}")
                    if (sdp.type == SessionDescription.Type.OFFER) {
                        janusClient?.sendOffer(handleId,sdp)
                    } else {
                        janusClient?.sendAnswer(handleId,sdp)
                    }
                } else {
                    WebrtcLog.i("PeerConnectionEvents onLocalDescription videoRoomClient null")
                }
            }
        }

        // A null candidate marks the end of gathering and is reported as trickle-complete instead
        // of as a candidate.
        override fun onIceCandidate(candidate: IceCandidate?, handleId: BigInteger) {
            // Goes through the same handler queue as onLocalDescription, so a candidate posted
            // after the SDP is sent after it.
            handler.post {
                if (candidate != null) {
                    janusClient?.trickleCandidate(handleId,candidate)
                } else {
                    janusClient?.trickleCandidateComplete(handleId)
                }
            }
            WebrtcLog.i("PeerConnectionEvents onIceCandidate candidate: ${candidate} handleId: ${handleId}")
        }

        override fun onStateChanged(state: String) {
            // Forwarded straight away on the calling thread, unlike the SDP and ICE callbacks,
            // which are posted.
            eventsListener?.onStateChanged(state)
        }

        override fun onRemoteStream(handleId: BigInteger) {
            handler.post {
                // Only slot 0 is ever filled. For example, with positionVector [0, 7] and two
                // renderers, the first remote stream sets slot 0 to its handle and uses renderer
                // 0; a later stream finds slot 0 non-zero and is not attached.
                if (positionVector.size != 0 && positionVector[0] == BigInteger.ZERO && surfaceViewRenderers.size != 0){
                    positionVector[0] = handleId
                    val surfaceViewRenderer = surfaceViewRenderers[0]
                    surfaceViewRenderer.setVisibility(View.VISIBLE)
                    peerConnectionClient?.attachRemoteRenderer(handleId,surfaceViewRenderer)
                }
            }
        }

        override fun onIceConnected(handleId: BigInteger) {
            WebrtcLog.i("PeerConnectionEvents onIceConnected handleId: ${handleId}")
            val delta = System.currentTimeMillis() - connectStartTime
            logMessage("ICE connected, delay=" + delta + "ms")
            iceConnected = true
        }

        override fun onIceDisconnected(handleId: BigInteger?) {
            super.onIceDisconnected(handleId)
        }

        override fun onPeerConnectionStatsReady(reports: Array<StatsReport>?, handleId: BigInteger?) {
            // Reports arrive once onRemoteJsepInternal has called enableStatsEvents for the
            // handle.
            eventsListener?.onStatsReport(reports)
        }

        override fun onDataChannelOpened() {
            super.onDataChannelOpened()
            eventsListener?.onDataChannelOpened()
        }

        override fun onPeerConnectionError(description: String) {
            WebrtcLog.i("PeerConnectionEvents onPeerConnectionError description: ${description}")
        }

        override fun onPeerConnectionClosed() {
            super.onPeerConnectionClosed()
            // Closing the peer connection also tears down Janus and audio; disconnect switches to
            // the main thread if this callback runs elsewhere.
            disconnect();
        }

        override fun onDataChannelMessage(dataChannelMessage: String) {
            LogUtils.d("onDataChannelMessage: $dataChannelMessage")
            // The channel carries base64 text; it is decoded to bytes and then to a string before
            // the listener sees it, e.g. "aGk=" becomes "hi".
            eventsListener?.onDataChannelMessage(ConvertUtils.bytes2String(EncodeUtils.base64Decode(dataChannelMessage)))
        }
    }

    override fun onPublisherJoined(handleId: BigInteger?) {
        // Posted so that peer-connection creation runs on the handler thread, not on the Janus
        // callback thread.
        handler.post { onPublisherJoinedInternal(handleId) }

    }

    override fun removeListener() {
        eventsListener = null
    }

    override fun onRemoteJsep(handleId: BigInteger?, jsep: JSONObject?) {
        //消息交换部分
        handler.post { onRemoteJsepInternal(handleId,jsep) }
    }

    override fun onJanusConnected() {
        eventsListener?.onJanusConnected()
    }

    override fun onChannelError(description: String?) {
        logMessage("onChannelError: "+description)
    }

    override fun releaseRenderers() {
        // Each renderer is blanked, unmirrored and hidden before the list is emptied. After this,
        // onRemoteStream finds no renderer until setRenderers is called again. positionVector is
        // left unchanged.
        for (surfaceViewRenderer in surfaceViewRenderers) {
            if (surfaceViewRenderer == null) continue

            surfaceViewRenderer.clearFrame()
            surfaceViewRenderer.setMirror(false)
            surfaceViewRenderer.setVisibility(View.INVISIBLE)
        }
        surfaceViewRenderers.clear()
    }

    override fun onNotification(notificationMessage: String?) {
        logMessage("notificationMessage: ${notificationMessage}")
    }

    override fun prepare() {
        //不需要实现
    }

    override fun onLeaving(handleId: BigInteger?) {
        //不需要实现
    }

    override fun onChannelClose(reason: String) {
        WebrtcLog.i("JanusRTCEvents2 onChannelClose ")
        eventsListener?.onChannelClose(reason)
    }

    override fun onChannelConnected(channelLabel: String?, connected: Boolean) {
    }

    /**
     * Order matters: the listener is stored first so Janus callbacks can reach it, and the factory
     * exists before Janus starts, so a publisher-joined event can create the peer connection.
     */
    override fun connect(context: Context, roomUrl: String, roomId: Long , eglBase: EglBase , streamId :Int,events: ConnectControlListener) {
        appContext = context
        eventsListener = events

        // Settings 1, 2 and 4 turn off hardware H264. Setting 3, and any other value including the
        // default 0, turns it on.
        val accelerationSetting = SPStaticUtils.getInt("video_codec_sw_acceleration",0)
        val hasHW264 = when(accelerationSetting){
            1, 2 ,4 ->{
                false
            }
            3 ->{
                true
            }
            else -> {
                //默认
                true
            }
        }


        var peerConnectionParameters = createPeerConnectionParameters(createMediaParameters(),hasHW264)

        janusClient = JanusClient(this)
        // The application context is passed so the client does not hold on to an activity.
        peerConnectionClient = PeerConnectionClient(context.getApplicationContext(), eglBase, peerConnectionParameters, peerEvents)

        val options :PeerConnectionFactory.Options = PeerConnectionFactory.Options()

        peerConnectionClient?.createPeerConnectionFactory(options)
        startJanusConnection(roomUrl,roomId)

    }

    //控制静音

    override  fun toggleMute() {
        // Only the first audio track is flipped. With no client, no stream or no tracks, nothing
        // happens.
        val mediaStream: MediaStream? = peerConnectionClient?.mediaStream();
        val audioTracks = mediaStream?.audioTracks
       if(!audioTracks.isNullOrEmpty()){
            val track:AudioTrack? = audioTracks.first();
            if (track != null) {
                track.setEnabled(!(track.enabled()));
            }
        }

    }
    //关闭流
    override fun setAudioEnabled( open: Boolean){
        // Same lookup as toggleMute, but it sets the state directly instead of inverting it.
        val mediaStream: MediaStream? = peerConnectionClient?.mediaStream();
        val audioTracks = mediaStream?.audioTracks
        if(!audioTracks.isNullOrEmpty()){
            val track:AudioTrack? = audioTracks.first();
            track?.setEnabled(open);
        }
    }

    override fun refreshPeerConnection( ){
        peerConnectionClient?.refresh()
    }

    //添加播放的view
    override fun setRenderers( position: Vector<BigInteger>,surfaceViewRenderer: Vector<MySurfaceViewRenderer>){
        // Both vectors are copied element by element, so later changes to the caller's vectors do
        // not affect the stored slots or renderers.
        positionVector.clear()
        positionVector.addAll(position)

        this.surfaceViewRenderers.clear()
        this.surfaceViewRenderers.addAll(surfaceViewRenderer)
    }

    // Sends raw bytes over the peer connection's data channel
    override fun sendData( msg: ByteArray, plain: Boolean) {
        peerConnectionClient?.sendDataChannelMessage(msg)
    }

    /**
     * Teardown order is: leave Janus, close and release the peer connection, stop audio, then drop
     * the references. Calls from other threads are posted to the main handler so that teardown
     * always runs on the main thread.
     */
    override fun disconnect(){
        if (ThreadUtils.isMainThread()){
            if (!isClosed) {
                janusClient?.disconnect()
                peerConnectionClient?.close()
                peerConnectionClient?.release()
                audioManager?.stop()

                janusClient = null
                peerConnectionClient = null
                audioManager = null
            }
        }else{
            ThreadUtils.getMainHandler().post(Runnable {
                if (!isClosed) {
                    janusClient?.disconnect()
                    peerConnectionClient?.close()
                    peerConnectionClient?.release()
                    audioManager?.stop()

                    janusClient = null
                    peerConnectionClient = null
                    audioManager = null
                }
            })
        }
    }


    private fun logMessage(message: String){
        WebrtcLog.i("message: ${message}")
    }
    companion object Companion{
        const val CODEC_VP8 = "VP8"
        const val CODEC_VP9 = "VP9"
        const val CODEC_H264 = "H264"
        const val CODEC_H264_BASELINE = "H264 Baseline"
        const val CODEC_H264_HIGH = "H264 High"
    }
    private fun createMediaParameters(): DataChannelParameters {
        return DataChannelParameters(true, -1, -1, "",false  ,  -1)
    }

    /**
     * Only the codec name and the hardware-H264 flag vary here; every other setting is fixed, with
     * OPUS as the audio codec and the given data-channel settings attached.
     */
    private fun createPeerConnectionParameters(dataChannelParameters: DataChannelParameters, hasHW264: Boolean):PeerConnectionParameters {
        return PeerConnectionParameters(
            false,
            false,
            false,
            0,
            0,
            0,
            0,
            videoCodec,
            hasHW264,
            false,
            0,
            "OPUS",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            dataChannelParameters
        )
    }

    /**
     * Returning false lets Handler fall through to its own handleMessage. All work reaches the
     * handler through post, which skips this callback.
     */
    private fun handleMessage(msg: Message): Boolean {
        return false
    }

    private fun doNothing() {}

    private fun startJanusConnection(
        url: String,
        roomId: Long
    ) {
        connectStartTime = System.currentTimeMillis()
        val connectionConfig: JanusCommon.ConnectionConfig = JanusCommon.ConnectionConfig(url, roomId, "", 1)
        janusClient?.connect(connectionConfig)
        // Created after janusClient.connect has been called, using the application context; device
        // changes are routed to onAudioDevicesChanged.
        audioManager = RtcAudioManager.create(appContext?.getApplicationContext())
        audioManager?.start { selectedAudioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice?>? ->
            onAudioDevicesChanged(
                selectedAudioDevice,
                availableAudioDevices
            )
        }
    }

    private fun onPublisherJoinedInternal(handleId: BigInteger?) {
        WebrtcLog.i("onPublisherJoinedInternal handleId :" + handleId)
        logMessage("Creating peer connection, delay=" + (System.currentTimeMillis() - connectStartTime) + "ms")
        // The peer connection is created for this Janus handle and an offer is made at once. The
        // offer comes back through peerEvents.onLocalDescription, which sends it with sendOffer.
        peerConnectionClient?.createPeerConnection(null, handleId)
        logMessage("Creating OFFER...")
        peerConnectionClient?.createOffer(handleId)
    }


    private fun onRemoteJsepInternal(id: BigInteger?, jsep: JSONObject?) {
        WebrtcLog.i("onRemoteJsepInternal handleId :" + id+"  jsep: "+jsep)

        logMessage("onPublisherRemoteJsepInternal, delay=" + (System.currentTimeMillis() - connectStartTime) + "ms")
        // After disconnect the client is null, so a late JSEP is logged and dropped.
        if (peerConnectionClient == null) {
            WebrtcLog.e("Received remote SDP for non-initilized peer connection.")
            return
        }
        val sdp = JsepUtils.toSessionDescription(jsep)
        // An ANSWER completes the offer made in onPublisherJoinedInternal. An OFFER goes to
        // handleRemoteOffer, whose answer returns through onLocalDescription and is sent with
        // sendAnswer. Any other type matches neither branch.
        if (sdp.type == SessionDescription.Type.ANSWER) {
            peerConnectionClient?.setRemoteDescription(id, sdp ,)
            logMessage("Creating ANSWER...")
        } else if (sdp.type == SessionDescription.Type.OFFER){
            peerConnectionClient?.handleRemoteOffer(id, sdp )
        }
        // Runs for every JSEP that gets past the null check, including types matched by neither
        // branch above, and feeds onPeerConnectionStatsReady.
        peerConnectionClient?.enableStatsEvents(true,100,id)

    }

    private fun onAudioDevicesChanged(selectedAudioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice?>?) {
        return
    }
}
