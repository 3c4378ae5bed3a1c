/*
 * Drives the chat screen under Robolectric: a message of only spaces adds no row, while a real
 * question adds exactly one row, empties the input box and shows its text in the first row. The
 * RecyclerView is given a size through PersonCentreTest.layOut, because it only creates row views
 * after being measured and laid out.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.smartasking;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.person.PersonCentreTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MISC-1: no answering service is named, so the chat keeps what the user typed (the screen is
 * started directly: only the unused MedicalServiceFragment opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartAskingActivityTest {

    @Test
    public void typedQuestionsStayInTheChatAndBlankOnesAreNotSent() {
        SmartAskingActivity activity = Robolectric.buildActivity(SmartAskingActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.et_input);
        RecyclerView chat = activity.findViewById(R.id.recyclerview);

        // Three spaces count as blank, so the tap must leave the adapter at zero items.
        input.setText("   ");
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(0, chat.getAdapter().getItemCount());

        input.setText("门诊几点开始挂号？");
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(1, chat.getAdapter().getItemCount());
        // After a send is accepted, the input box is emptied.
        assertEquals("", input.getText().toString());
        // Without this measure and layout pass the RecyclerView has no child views, and
        // getChildAt(0) would return null.
        PersonCentreTest.layOut(chat);
        assertEquals("门诊几点开始挂号？",
                ((TextView) chat.getChildAt(0).findViewById(R.id.send_content_text)).getText().toString());
    }
}
