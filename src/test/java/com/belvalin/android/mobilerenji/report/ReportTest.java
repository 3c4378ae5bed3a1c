/*
 * Follows the report query from home's "报告查询" cell down to a lab report, an imaging report with
 * its image page, and a report number the server does not know. reportList signs in, opens the
 * query page inside MainActivity and taps the row for the chosen report type. It then builds the
 * activity that the tap started from that intent. Each test then taps into that list screen, whose
 * detail pages replace the list inside the same activity. It reuses QueueTest's static helpers for
 * layout, text waits and debounced clicks.
 */
package com.belvalin.android.mobilerenji.report;

import static com.belvalin.android.mobilerenji.queue.QueueTest.allText;
import static com.belvalin.android.mobilerenji.queue.QueueTest.awaitText;
import static com.belvalin.android.mobilerenji.queue.QueueTest.click;
import static com.belvalin.android.mobilerenji.queue.QueueTest.home;
import static com.belvalin.android.mobilerenji.queue.QueueTest.login;
import static com.belvalin.android.mobilerenji.queue.QueueTest.shown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.VoImageText;
import com.belvalin.android.mobilerenji.data.entity.DtoLisReport;
import com.belvalin.android.mobilerenji.ui.base.FragmentNavigator;
import com.belvalin.android.mobilerenji.ui.index.IndexFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.JyReportInfoFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.WebPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** The report list screen of row (0 lab, 1 imaging) of home's 报告查询. */
    static FragmentActivity reportList(int row) throws Exception {
        login();
        AppRepositoryImpl.getInstance().saveLastPosition(0);
        IndexFragment index = home();
        // The query page is pushed into MainActivity's own contentFrame, which is why shown(main)
        // finds it on the next line.
        index.onAppendableClick(VoImageText.报告查询);
        FragmentActivity main = index.getActivity();
        Fragment query = shown(main);
        RecyclerView types = query.getView().findViewById(R.id.jcjy_recyclerview);
        // Waiting for the patient's name ensures that the server's reply has arrived before the
        // type rows are clicked.
        awaitText(query.getView(), "张建国");
        click(types, row, R.id.jcjy_item);
        // The started intent is read from the activity's shadow without waiting, so the tap must
        // start the activity synchronously.
        Intent next = shadowOf(main).getNextStartedActivity();
        // The intent holds only a class name, so the class is loaded with Class.forName. Building
        // with that intent passes its extras to the list screen.
        return (FragmentActivity) Robolectric.buildActivity((Class) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    @Test
    public void labReportFromHome() throws Exception {
        FragmentActivity list = reportList(0);
        Fragment page = shown(list);
        RecyclerView reports = page.getView().findViewById(R.id.recyclerview);
        awaitText(reports, "全血");
        click(reports, 0, R.id.ll_item);
        Fragment detail = shown(list);
        String text = awaitText(detail.getView(), "血红蛋白");
        assertTrue(text, text.contains("张建国"));
    }

    @Test
    public void imagingReportFromHomeToItsImages() throws Exception {
        FragmentActivity list = reportList(1);
        Fragment page = shown(list);
        RecyclerView reports = page.getView().findViewById(R.id.recyclerview);
        awaitText(reports, "胸部正位片");
        click(reports, 0, R.id.ll_item);
        Fragment detail = shown(list);
        String text = awaitText(detail.getView(), "两肺纹理清晰");
        assertTrue(text, text.contains("未见明显异常"));
        detail.getView().findViewById(R.id.btn_load).performClick();
        // The image button replaces the detail page with a WebPageFragment in the same activity.
        assertTrue(shown(list) instanceof WebPageFragment);
        // the web view opens the study's image page on the server
        String url = shown(list).getArguments().getString("loadUrl");
        try (java.util.Scanner images = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            // The "\A" delimiter makes the Scanner return the whole response as one token, so the
            // page's HTML can be searched in full.
            assertTrue(images.useDelimiter("\\A").next().contains("<h3>胸部正位片</h3>"));
        }
    }

    @Test
    public void aReportNumberTheServerDoesNotKnowIsToldSo() throws Exception {
        FragmentActivity list = reportList(0);
        Fragment page = shown(list);
        awaitText(page.getView().findViewById(R.id.recyclerview), "全血");
        DtoLisReport unknown = new DtoLisReport();
        // L799999 is a report number the server rejects; the card number is the one the detail
        // request is sent with.
        unknown.setLisReportNum("L799999");
        unknown.setCardNum("A0010001");
        ((FragmentNavigator) list).switchFragment(page, JyReportInfoFragment.newInstance(unknown));
        TestServer.await(() -> "报告不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
