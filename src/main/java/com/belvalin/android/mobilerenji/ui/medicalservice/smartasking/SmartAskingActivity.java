package com.belvalin.android.mobilerenji.ui.medicalservice.smartasking;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.ChatMsgInfo;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Smart Q&A chat. The conversation lives in this screen only: a typed question is added to the list
 * as a sent text message and stays there. No answering service is named in the app, so nothing is
 * sent anywhere and no reply comes back.
 */
public class SmartAskingActivity extends BaseSwipeBackActivity implements ChatAdapter.OnVoiceClickListener {

    private RecyclerView recyclerView;
    private EditText inputText;
    private ChatAdapter adapter;
    private final List<ChatMsgInfo> messages = new ArrayList<>();

    /**
     * Plays the voice message last tapped; null while nothing plays.
     */
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_asking);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        inputText = (EditText) findViewById(R.id.et_input);
        View sendButton = findViewById(R.id.btn_send);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // New messages come at the bottom, so the list keeps its end in view.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatAdapter(this, messages);
        adapter.setOnVoiceClickListener(this);
        recyclerView.setAdapter(adapter);

        sendButton.setOnClickListener(v -> sendText());
    }

    /**
     * Adds the typed text as a sent message and clears the input. Blank input adds nothing.
     */
    private void sendText() {
        String text = inputText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ChatMsgInfo msg = new ChatMsgInfo();
        msg.setINFO_TYPE(ChatMsgInfo.SEND_TEXT);
        msg.setMsgContent(text);
        // Same "yyyy-MM-dd HH:mm:ss" pattern the adapter parses for its time labels.
        msg.setMsgTime(ChatAdapter.currentTimestamp());
        // The message has reached its only destination, this conversation.
        msg.setSEND_STATE(ChatMsgInfo.STATE_SUCCESS);
        messages.add(msg);
        adapter.notifyItemInserted(messages.size() - 1);
        recyclerView.scrollToPosition(messages.size() - 1);
        inputText.setText("");
    }

    /**
     * Plays the voice clip of the tapped row from its file; a tap while a clip plays stops it.
     */
    @Override
    public void onVoiceClick(ImageView voiceIcon, int position) {
        if (player != null) {
            stopVoice();
            return;
        }
        ChatMsgInfo msg = messages.get(position);
        if (TextUtils.isEmpty(msg.getFilePath())) {
            ToastUtil.showShort("语音文件不存在");
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(msg.getFilePath());
            player.setOnCompletionListener(mp -> stopVoice());
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
            stopVoice();
            ToastUtil.showShort("语音播放失败");
        }
    }

    private void stopVoice() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopVoice();
        super.onDestroy();
    }
}
