/*
 * Walks the department and expert introductions under Robolectric. open() uses
 * HospitalInfoTest.openTab to click a tab button, then builds IntroductionActivity from the
 * captured intent. shown() tells which fragment the activity displays, so each step can check that
 * the screen changed. groups() waits for the three department groups, and clickDepartment expands
 * one group and taps a department. layout() runs before any row is looked up by position, because
 * RecyclerView only creates row views in a layout pass.
 */
package com.belvalin.android.mobilerenji.hospitalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.HospitalInfoFragment;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction.DepartmentIntroduceActivity;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction.DeptIntroListFragment;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction.ExpertIntroListFragment;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction.IntroductionActivity;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction.IntroductionFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {

    /** Opens the introductions from the hospital-info tab button, as the app does. */
    static IntroductionActivity open(int buttonId) {
        TestServer.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HospitalInfoFragment tab = HospitalInfoTest.openTab(main);
        tab.getView().findViewById(buttonId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails before building IntroductionActivity if the button started any other screen.
        assertEquals(IntroductionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(IntroductionActivity.class, intent).setup().get();
    }

    /**
     * Idles the main looper first so the fragment transactions queued by a click have run. It then
     * returns the first visible fragment in the activity's manager, or null when none is visible.
     */
    static Fragment shown(IntroductionActivity activity) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    /**
     * Width is fixed at 720 px and height capped at 4000 px; the layout uses the measured height,
     * so lists bind as many rows as fit in that cap.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 720, v.getMeasuredHeight());
    }

    /**
     * Waits on the shown fragment's list until it holds exactly three groups; the tests index
     * groups and departments against that data.
     */
    static RecyclerView groups(IntroductionActivity activity) {
        RecyclerView groups = shown(activity).getView().findViewById(R.id.recyclerview);
        TestServer.await(() -> groups.getAdapter().getItemCount() == 3);
        return groups;
    }

    /** Opens group g and clicks its department d. */
    static String clickDepartment(IntroductionActivity activity, RecyclerView groups, int g, int d) {
        // Looking up the group row by adapter position needs a laid-out window, so the whole decor
        // view is laid out first.
        layout(activity.getWindow().getDecorView());
        View group = groups.getLayoutManager().findViewByPosition(g);
        CheckBox arrow = group.findViewById(R.id.sf_arrow2);
        // The checkbox is set true and then false so its listener sees both changes. The layout
        // after it binds the nested department list inside the group row before position d is
        // read.
        arrow.setChecked(true);
        arrow.setChecked(false);
        layout(activity.getWindow().getDecorView());
        RecyclerView depts = group.findViewById(R.id.recyclerview);
        TextView name = depts.getLayoutManager().findViewByPosition(d).findViewById(R.id.tv_child_dept_name);
        // The name is read after the click and returned, so the caller can match it against the
        // expert rows.
        name.performClick();
        return name.getText().toString();
    }

    /** The app drops a click that comes within 500 ms of the one before. */
    static void debounce() {
        // Advances the looper's clock by 600 ms and also sleeps 600 ms of real time. The next
        // click then falls outside the 500 ms window, whichever clock the app measures with.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void expertsOfADepartmentLeadToTheDoctorsSchedule() {
        IntroductionActivity activity = open(R.id.btnMoreDoctor);
        // Entering through btnMoreDoctor shows the department list first; choosing a department
        // replaces it with ExpertIntroListFragment.
        assertTrue(shown(activity) instanceof DeptIntroListFragment);
        String dept = clickDepartment(activity, groups(activity), 0, 0);
        Fragment experts = shown(activity);
        assertTrue(experts instanceof ExpertIntroListFragment);
        RecyclerView doctors = experts.getView().findViewById(R.id.rv_experts);
        // the doctors are saved locally first and then shown from there
        TestServer.await(() -> {
            layout(activity.getWindow().getDecorView());
            return doctors.getLayoutManager().findViewByPosition(0) != null;
        });
        View row = doctors.getLayoutManager().findViewByPosition(0);
        // Each expert row names the department that was clicked to reach it.
        assertEquals(dept, ((TextView) row.findViewById(R.id.tv_department)).getText().toString());
        // The department click came only moments before, so without waiting out the debounce this
        // row click would be dropped.
        debounce();
        row.findViewById(R.id.rl_item).performClick();
        // The expert row replaces the list with the doctor's schedule fragment in the same
        // activity.
        assertEquals("ExpertScheduleFragment", shown(activity).getClass().getSimpleName());
    }

    @Test
    public void departmentIntroductionAndKeywordSearch() {
        IntroductionActivity activity = open(R.id.btnMoreDept);
        RecyclerView groups = groups(activity);
        EditText key = shown(activity).getView().findViewById(R.id.et_search_key);
        // A Chinese character and a Latin-letter key each narrow the list to one group. A name
        // that matches nothing empties it, and an empty key brings back all three.
        key.setText("骨");
        TestServer.await(() -> groups.getAdapter().getItemCount() == 1);
        key.setText("xinxue");
        TestServer.await(() -> groups.getAdapter().getItemCount() == 1);
        key.setText("没有这个科");
        TestServer.await(() -> groups.getAdapter().getItemCount() == 0);
        key.setText("");
        TestServer.await(() -> groups.getAdapter().getItemCount() == 3);
        // Reached through btnMoreDept, a department opens its IntroductionFragment instead of the
        // expert list.
        clickDepartment(activity, groups, 0, 0);
        assertTrue(shown(activity) instanceof IntroductionFragment);
    }

    /** H-4: nothing in the app opens this screen, so the test starts it itself. */
    @Test
    public void departmentGroupBrowserListsTheGroupsAndOpensOne() {
        TestServer.get();
        // This screen is built straight from its class, with no intent.
        DepartmentIntroduceActivity activity = Robolectric.buildActivity(DepartmentIntroduceActivity.class).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rvGroup);
        // The adapter is set only after the groups load, so a non-null adapter is the ready
        // signal.
        TestServer.await(() -> groups.getAdapter() != null);
        layout(activity.getWindow().getDecorView());
        TextView first = groups.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name);
        assertEquals("内科", first.getText().toString());
        // Clicking a group shows a toast with its name and fills rvChild with that group's own
        // departments.
        first.performClick();
        assertEquals("这是条目内科", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        RecyclerView children = activity.findViewById(R.id.rvChild);
        // 内科's own departments, not the group names again
        assertEquals(3, children.getAdapter().getItemCount());
        layout(activity.getWindow().getDecorView());
        // The child list is laid out again before its first row is read, because rvChild was
        // filled only by the click.
        children.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name).performClick();
        assertEquals("这是条目心血管内科", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
