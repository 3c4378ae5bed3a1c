/*
 * Describes one chat message for a list. It holds either a text body or voice data with its length
 * and file path. It also holds a type code and a send state, whose allowed values are the
 * constants declared at the top.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 消息列表实体类
 */
public class ChatMsgInfo {
    //区分文字还是语音的常量
    public static final int RECEIVE_TEXT = 19;
    /**
     * Type codes for INFO_TYPE run from 17 to 20. Sending uses 17 and 18, and receiving uses 19
     * and 20, so each direction and medium has its own value.
     */
    public static final int RECEIVE_VOICE = 20;
    public static final int SEND_TEXT = 17;
    public static final int SEND_VOICE = 18;//发送语音
    public static final int STATE_SENDING = 0;//发送中
    public static final int STATE_SUCCESS = 1;//发送成功
    public static final int STATE_ERROR = 2;//发送失败

    /**
     * Holds one of the STATE constants. It defaults to 0, which is STATE_SENDING, until it is set.
     */
    private int SEND_STATE; //发送消息状态  0-发送中 ， 1-发送成功   2-发送失败

    private String msgContent;  //消息内容
    private byte[] voiceData;   //语音数据
    private String msgTime;

    private int voiceLong;   //语音长度

    /**
     * 消息类型 ，是语音还是文字
     */

    private int INFO_TYPE;


    public byte[] getVoiceData() {
        return voiceData;
    }

    public void setVoiceData(byte[] voiceData) {
        this.voiceData = voiceData;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public int getINFO_TYPE() {
        return INFO_TYPE;
    }

    /**
     * Accepts any int; nothing checks that it is one of the four type constants.
     */
    public void setINFO_TYPE(int INFO_TYPE) {
        this.INFO_TYPE = INFO_TYPE;
    }

    public int getSEND_STATE() {
        return SEND_STATE;
    }

    public void setSEND_STATE(int SEND_STATE) {
        this.SEND_STATE = SEND_STATE;
    }

    /**
     * A static accessor that returns the SEND_TEXT constant, 17.
     */
    public static int getSendText() {
        return SEND_TEXT;
    }

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getVoiceLong() {
        return voiceLong;
    }

    public void setVoiceLong(int voiceLong) {
        this.voiceLong = voiceLong;
    }
}
