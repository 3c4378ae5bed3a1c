/*
 * Turns a list of chat messages into RecyclerView rows, using a sent layout and a received layout
 * that each show either text or a voice clip. Each message's INFO_TYPE value is both the view type
 * and the branch used when binding, so onCreateViewHolder, onBindViewHolder and the two bind
 * methods must agree on the values 17 to 20. The bind methods label a row's time by comparing its
 * timestamp with the previous message's through formatTimeLabel and formatRelativeDate, which both
 * expect "yyyy-MM-dd HH:mm:ss" strings. Voice bubble widths come from screen-width bounds fixed in
 * the constructor, and voice taps go to an optional listener set with setOnVoiceClickListener.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.smartasking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.ChatMsgInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ChatMsgInfo> messages;
    /**
     * Bubble width bounds in pixels, taken once from the display width when the adapter is built;
     * nothing updates them afterwards.
     */
    private int maxBubbleWidth;
    private int minBubbleWidth;

    /**
     * Callback for taps on a voice bubble; it receives the bubble's icon view and the adapter
     * position the row was bound at.
     */
    public interface OnVoiceClickListener {
        void onVoiceClick(ImageView voiceIcon, int position);
    }

    /**
     * Null until setOnVoiceClickListener is called, and taps are ignored while it stays null.
     */
    private OnVoiceClickListener voiceClickListener;

    public void setOnVoiceClickListener(OnVoiceClickListener listener) {
        this.voiceClickListener = listener;
    }

    public ChatAdapter(Context context, List<ChatMsgInfo> messages) {
        this.context = context;
        this.messages = messages;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // On a 1080-pixel-wide display the maximum is 540 px and the minimum 162 px; the int casts
        // drop any fraction.
        maxBubbleWidth = (int) (outMetrics.widthPixels * 0.5f);
        minBubbleWidth = (int) (outMetrics.widthPixels * 0.15f);
    }

    // View types: 17 = sent text, 18 = sent voice, 19 = received text, 20 = received voice
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType outside 17 to 20 matches no case, so null is returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 17:
            case 18:
                // Sent text and sent voice rows share one layout, and bindSendViewHolder toggles
                // which child views are visible.
                View sendTextView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_send_text_info_layout, parent, false);
                holder = new SendViewHolder(sendTextView);
                break;
            case 19:
            case 20:
                View receiveTextView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_receive_text_info_layout, parent, false);
                holder = new ReceiveViewHolder(receiveTextView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMsgInfo msgInfo = messages.get(position);
        // Uses the same grouping as onCreateViewHolder, so each cast matches the holder class
        // created for that type.
        switch (getItemViewType(position)) {
            case 17:
            case 18:
                bindSendViewHolder((SendViewHolder) holder, msgInfo, position);
                break;
            case 19:
            case 20:
                bindReceiveViewHolder((ReceiveViewHolder) holder, msgInfo, position);
                break;
        }
    }

    private void bindSendViewHolder(final SendViewHolder holder, ChatMsgInfo msgInfo, final int position) {
        // The first row has no predecessor, so it shows the clock part whenever a time is present;
        // substring(11) turns "yyyy-MM-dd HH:mm:ss" into "HH:mm:ss", and a shorter string throws
        // here because this call is outside any try block.
        if (position == 0) {
            if (msgInfo.getMsgTime() != null && !TextUtils.isEmpty(msgInfo.getMsgTime())) {
                holder.timeText.setText(msgInfo.getMsgTime().substring(11));
            }
        } else {
            if (msgInfo.getMsgTime() != null && !TextUtils.isEmpty(msgInfo.getMsgTime())) {
                // Later rows show whatever formatTimeLabel decides from the gap to the previous
                // message's time.
                String time = formatTimeLabel(msgInfo.getMsgTime(), messages.get(position - 1).getMsgTime());
                holder.timeText.setText(time);
            }
        }
        switch (getItemViewType(position)) {
            case 17:
                // Every child view is set explicitly in both branches because a holder can be
                // reused between text and voice rows of the same layout.
                holder.contentText.setVisibility(View.VISIBLE);
                holder.voiceIcon.setVisibility(View.GONE);
                holder.voiceDuration.setVisibility(View.GONE);
                holder.contentText.setText(msgInfo.getMsgContent() != null ? msgInfo.getMsgContent() : "");
                break;
            case 18:
                holder.contentText.setVisibility(View.GONE);
                holder.voiceIcon.setVisibility(View.VISIBLE);
                holder.voiceDuration.setVisibility(View.VISIBLE);
                // Appends a double-quote mark to the duration value, so 12 shows as 12".
                holder.voiceDuration.setText(msgInfo.getVoiceLong() + "\"");
                setVoiceBubbleWidth(holder.contentContainer, msgInfo);
                // A new listener is set on every bind, so a recycled holder reports the position
                // of its latest bind.
                holder.contentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != voiceClickListener) {
                            voiceClickListener.onVoiceClick(holder.voiceIcon, position);
                        }
                    }
                });
                break;
        }
        // Send state: 0 = sending, 1 = sent, 2 = failed
        switch (msgInfo.getSEND_STATE()) {
            case 0:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.failIcon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.failIcon.setVisibility(View.INVISIBLE);
                break;
            case 2:
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.failIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Mirrors bindSendViewHolder for view types 19 and 20, but has no progress or fail views to
     * update.
     */
    private void bindReceiveViewHolder(final ReceiveViewHolder holder, ChatMsgInfo msgInfo, final int position) {
        if (position == 0) {
            if (msgInfo.getMsgTime() != null && !TextUtils.isEmpty(msgInfo.getMsgTime())) {
                holder.timeText.setText(msgInfo.getMsgTime().substring(11));
            }
        } else {
            if (msgInfo.getMsgTime() != null && !TextUtils.isEmpty(msgInfo.getMsgTime())) {
                String time = formatTimeLabel(msgInfo.getMsgTime(), messages.get(position - 1).getMsgTime());
                holder.timeText.setText(time);
            }
        }
        switch (getItemViewType(position)) {
            case 19:
                holder.contentText.setVisibility(View.VISIBLE);
                holder.voiceIcon.setVisibility(View.GONE);
                holder.voiceDuration.setVisibility(View.GONE);
                holder.contentText.setText(msgInfo.getMsgContent() != null ? msgInfo.getMsgContent() : "");
                break;
            case 20:
                holder.contentText.setVisibility(View.GONE);
                holder.voiceIcon.setVisibility(View.VISIBLE);
                holder.voiceDuration.setVisibility(View.VISIBLE);
                holder.voiceDuration.setText(msgInfo.getVoiceLong() + "\"");
                setVoiceBubbleWidth(holder.contentContainer, msgInfo);
                holder.contentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != voiceClickListener) {
                            voiceClickListener.onVoiceClick(holder.voiceIcon, position);
                        }
                    }
                });
                break;
        }
    }

    // Voice bubble width grows with the clip duration, capped for long clips
    private void setVoiceBubbleWidth(FrameLayout container, ChatMsgInfo msgInfo) {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // On a 1080-pixel display the else branch turns a value of 30 into 162 + (540 / 60) * 30 =
        // 432 px; once getVoiceLong() / 60 exceeds 1, the width is fixed at min + max, which is
        // 702 px on that display.
        if (msgInfo.getVoiceLong() / 60 > 1) {
            layoutParams.width = minBubbleWidth + maxBubbleWidth;
        } else {
            layoutParams.width = (int) (minBubbleWidth + (maxBubbleWidth / 60.f) * msgInfo.getVoiceLong());
        }
        // Setting the params again makes the container lay itself out with the new width.
        container.setLayoutParams(layoutParams);
    }

    /**
     * Returns the label for a message at time, or null when none should show. With preTime null it
     * is the clock part of time. Otherwise the clock part appears only if the gap, after removing
     * whole days and hours, leaves at least one minute: a 90-minute gap gives 90 - 0 - 60 = 30 and
     * shows it, an exact 60-minute gap gives 0 and hides it, and negative or unparsable times hide
     * it. A non-null date label is then put in front with a space, but a date label is never
     * returned on its own.
     */
    public String formatTimeLabel(String time, String preTime) {
        String hourLabel = null;
        if (preTime != null) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dateTime = formatter.parse(time);
                Date preDateTime = formatter.parse(preTime);
                long ms = dateTime.getTime() - preDateTime.getTime();
                long day = ms / (1000 * 60 * 60 * 24);
                long hour = ms / (1000 * 60 * 60);
                long minute = ms / (1000 * 60);
                // Leaves the minutes remaining after whole days and whole hours, in the range 0 to
                // 59 for a non-negative gap.
                if (minute - day * 24 * 60 - (hour - day * 24) * 60 >= 1) {
                    hourLabel = time.substring(11);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        } else {
            hourLabel = time.substring(11);
        }
        String dayLabel = formatRelativeDate(time);
        if (hourLabel != null && dayLabel != null) {
            return new StringBuilder().append(dayLabel).append(" ").append(hourLabel).toString();
        } else {
            return hourLabel;
        }
    }

    /**
     * Returns "yyyy-MM-dd" (characters 0 to 10) when time is at least 365 whole days before now,
     * "MM-dd" (characters 5 to 10) when 1 to 364 days before, and null for under a day, for future
     * times, or when parsing fails; a message 40 days old yields only its month and day.
     */
    public String formatRelativeDate(String time) {
        // Now is formatted and parsed with the same pattern, which drops milliseconds before the
        // day difference is taken.
        String nowTime = ChatAdapter.currentTimestamp();
        String someTime = time;
        String dateTime = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = formatter.parse(nowTime);
            Date some = formatter.parse(someTime);
            long days = (now.getTime() - some.getTime()) / (24 * 60 * 60 * 1000);
            if (days >= 365) {
                dateTime = someTime.substring(0, 10);
            } else if (days >= 1 && days < 365) {
                dateTime = someTime.substring(5, 10);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return dateTime;
    }

    /**
     * Current time in the default time zone as "yyyy-MM-dd HH:mm:ss", the pattern both parsing
     * methods expect.
     */
    public static String currentTimestamp() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(new Date());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The INFO_TYPE value is passed straight through as the view type, so only values 17 to 20
        // have holders and bind logic.
        return messages.get(position).getINFO_TYPE();
    }

    /**
     * Holds the views of a sent row, looked up once per inflated view so each bind avoids repeated
     * findViewById calls.
     */
    public class SendViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private FrameLayout contentContainer;
        private ImageView voiceIcon;
        private TextView contentText;
        private TextView voiceDuration;
        private ImageView failIcon;
        private ProgressBar progressBar;

        public SendViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.send_msg_time);
            contentContainer = (FrameLayout) itemView.findViewById(R.id.send_content_view);
            voiceIcon = (ImageView) itemView.findViewById(R.id.send_voice_anim);
            contentText = (TextView) itemView.findViewById(R.id.send_content_text);
            voiceDuration = (TextView) itemView.findViewById(R.id.send_voice_time_long);
            failIcon = (ImageView) itemView.findViewById(R.id.send_fail);
            progressBar = (ProgressBar) itemView.findViewById(R.id.send_progress);
        }
    }

    /**
     * Holds a received row's views, looked up by the same id names as the sent row, so the
     * received layout must define those ids.
     */
    public class ReceiveViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private FrameLayout contentContainer;
        private ImageView voiceIcon;
        private TextView contentText;
        private TextView voiceDuration;

        public ReceiveViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.send_msg_time);
            contentContainer = (FrameLayout) itemView.findViewById(R.id.send_content_view);
            voiceIcon = (ImageView) itemView.findViewById(R.id.send_voice_anim);
            contentText = (TextView) itemView.findViewById(R.id.send_content_text);
            voiceDuration = (TextView) itemView.findViewById(R.id.send_voice_time_long);
        }
    }
}
