package com.lanvavel.student.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lanvavel.student.R
import com.lanvavel.student.klass.room.event.SendP2PMessage
import com.lanvavel.student.klass.room.event.SendSocketMessage
import com.dordazo.websocket.model.RTSTunData
import java.nio.charset.Charset
import org.greenrobot.eventbus.EventBus

class MockCmdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mock_cmd)
    }

    /**
     * Every handler takes a View so it can be bound as a click callback.
     */
    fun sendAlert(view: View) {
        // String.format puts the device id, title and content into the query without URL encoding.
        EventBus.getDefault().post(SendP2PMessage("80f07464-1dd0-42e3-8755-066e6815fd2a", String.format("kpl://alert?device_id=%s&command=close_room&title=%s&content=%s", "e1c89f1d-c5e5-4e29-b667-217a19c50a74", "退出教室提醒", "请您退出教室")))
    }

    fun sendRefresh(view: View) {
        EventBus.getDefault().post(SendP2PMessage("80f07464-1dd0-42e3-8755-066e6815fd2a", "kpl://refresh?type=schedule"))
    }

    fun sendLog(view: View) {
        EventBus.getDefault().post(SendP2PMessage("80f07464-1dd0-42e3-8755-066e6815fd2a", "kpl://log?command=upload"))
    }

    fun leaveKlassRoom(view: View) {
        val encoding = "UTF-8"
        val lastMessage = "16:dd1b8d10-4e1f-40b9-bb54-feb97381ded4,0,0,2,1.000000,true,0.000000,0.000000;5:43,0;"
        val msgTmp = lastMessage.toByteArray(Charset.forName(encoding))
        // Kotlin's toByteArray defaults to UTF-8, so this holds the same bytes as msgTmp, and its
        // size is the payload's byte length.
        val endFlagBuffer = lastMessage.toByteArray()
        // The RTSTunData carries the encoded bytes with their length, and the message also carries
        // the original string.
        EventBus.getDefault().post(SendSocketMessage(RTSTunData("dd1b8d10-4e1f-40b9-bb54-feb97381ded4", null, msgTmp, endFlagBuffer.size), lastMessage, false))
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MockCmdActivity::class.java))
        }
    }

}
