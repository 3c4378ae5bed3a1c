package com.belvalin.android.mobilerenji.data.network;

import b.a.f_2;

import com.belvalin.android.mobilerenji.data.entity.Message;

import d.c.k;
import d.c.l;
import d.c.o;
import d.c.q;

import java.util.List;
import java.util.Map;

public interface MessageApi {

    /**
     * Only a string map is sent, so every filter for the grouped messages has to go into params.
     */
    @k(a = "Transfer_Parameter: GetMyTplMsgGroupBy")
    @l
    @o(a = "message/messagestatistics")
    f_2<List<Message>> getMyTplMsgGroup(@q(a = "PART_NAME") Map<String, String> params);
}
