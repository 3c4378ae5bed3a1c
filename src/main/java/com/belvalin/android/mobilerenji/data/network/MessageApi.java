/*
 * Declares one Retrofit multipart POST to message/messagestatistics. Its params map is sent whole
 * as a single PART_NAME part, and the reply is read as a list of Message.
 */
package com.belvalin.android.mobilerenji.data.network;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.data.entity.Message;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;
import java.util.Map;

public interface MessageApi {

    @Headers(value = "Transfer_Parameter: GetMyTplMsgGroupBy")
    @Multipart
    @POST(value = "message/messagestatistics")
    Observable<List<Message>> getMyTplMsgGroup(@Part(value = "PART_NAME") Map<String, String> params);
}
