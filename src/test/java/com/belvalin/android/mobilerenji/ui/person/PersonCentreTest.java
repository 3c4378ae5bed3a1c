/*
 * Tests the personal-centre tab and the message screens under Robolectric against TestServer.
 * setUp resets the shared click guard and the ARouter context, and clears the app's token and user
 * info, so each test starts signed out. The static helpers clearClickGuardAndRouteFromThisApp,
 * logIn, layOut and row are public so other test classes can reuse them. ARouter starts screens
 * from the application, so routed() reads launches from the application's shadow. The message list
 * and detail start screens from the activity itself, so those tests read the activity's shadow
 * instead.
 */
package com.belvalin.android.mobilerenji.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;
import com.belvalin.android.mobilerenji.ui.account.AccountActivity;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.main.PersonalCenterFragment;
import com.belvalin.android.mobilerenji.ui.person.mygh.MyGHActivity;
import com.belvalin.android.mobilerenji.ui.person.mymessage.MessageActivity;
import com.belvalin.android.mobilerenji.ui.person.mymessage.MessageDetailActivity;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;


/**
 * The "my" tab and P-1 messages: the list with its unread dots, the detail, and the detail link that
 * jumps by business type.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCentreTest {

    /**
     * The application whose shadow routed() polls for launched intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.get();
        clearClickGuardAndRouteFromThisApp();
        // A null token and null user info mean every test starts signed out; the casts choose
        // which overload receives the null.
        AppApplication.getInstance().setLoginToken((LoginTokenEntity) null);
        AppApplication.getInstance().setUserInfo((UserInfo) null);
    }

    /**
     * The app's double-click guard drops a tap that comes within 500 ms of the last one, kept in a
     * static field across tests too (this host's clock starts near 0, and a test taps faster than a
     * person); ARouter keeps the first test's application as the context it
     * starts screens from.
     */
    public static void clearClickGuardAndRouteFromThisApp() {
        // A last tap at -1,000,000 ms means a first tap at a clock near 0 is about 1,000,000 ms
        // later, well past the 500 ms window, so it is not dropped.
        ReflectionHelpers.setStaticField(DebouncedClickListener.class, "lastClickTime", -1000000L);
        // The ARouter class is loaded by name and its static mContext is pointed at this test's
        // application, so routed screens show up in this application's started-activity queue.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(PersonCentreTest.class.getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    /** Signs in through the app's repository, as LoginFragment does. */
    public static void logIn(String mobile) throws Exception {
        // Delegates to TestServer, so the signed-in state is set up the same way for every test
        // class that calls it.
        TestServer.logIn(mobile);
    }

    /**
     * Exact 1080×1920 specs give the view a fixed size, so a RecyclerView inside it binds and
     * attaches its visible rows, which getChildAt then returns.
     */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The row (the parent) of the text label with the given text. */
    public static View row(View root, String text) {
        // The match is on the label's whole text, and the label's parent is returned, because the
        // parent is the clickable row that holds views such as the red dot.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (View) root.getParent();
        }
        // Depth-first in child order, so the first matching label wins; null means no TextView
        // anywhere under root has that exact text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The one-element array lets the lambda store the intent. Each getNextStartedActivity call
     * removes the intent from the queue, so the condition must keep the intent it saw instead of
     * asking again.
     */
    private Intent routed() {
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private PersonalCenterFragment myTab(MainActivity main) {
        // HomeFragment holds the tab pager, and idling the main looper commits the fragment
        // transaction so R.id.viewpager exists before it is looked up.
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        // The tab fragments are children of the fragment in contentFrame, so they are searched in
        // its child manager; the AssertionError fails the test when none is a
        // PersonalCenterFragment.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                return (PersonalCenterFragment) f;
            }
        }
        throw new AssertionError("no PersonalCenterFragment");
    }

    @Test
    public void myTabAsksForLoginThenOpensEntriesAndShowsTheMessageDot() throws Exception {
        // setup() takes the activity through create, start and resume, so the tab views are built.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        PersonalCenterFragment my = myTab(main);
        // While signed out, the header row shows the login/register label.
        assertNotNull(row(my.getView(), "登录/注册"));
        // Opening an entry while signed out routes to the account screen instead of the entry.
        row(my.getView(), "我的预约").performClick();
        assertEquals(AccountActivity.class.getName(), routed().getComponent().getClassName());

        logIn("13800000002");
        // A pause and resume makes the fragment re-read the now signed-in user, so the header
        // shows the account's name.
        controller.pause().resume();
        assertNotNull(row(my.getView(), "李秀英"));
        // The guard is reset again because the previous tap was only moments ago on the test
        // clock.
        clearClickGuardAndRouteFromThisApp();
        View messages = row(my.getView(), "我的消息");
        messages.performClick();
        assertEquals(MessageActivity.class.getName(), routed().getComponent().getClassName());

        // what MainActivity does with the unread count once the check has passed
        View dot = my.getView().findViewById(R.id.iv_red_dot);
        // The dot sits inside the messages row found by its label.
        assertEquals(messages, dot.getParent());
        // The two MainActivity methods are called directly, leaving out the unread-count check
        // that would normally trigger them.
        main.showRedDots();
        assertEquals(View.VISIBLE, dot.getVisibility());
        main.hideRedDots();
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }

    @Test
    public void messagesShowUnreadAndTheDetailLinkJumpsByBusinessType() throws Exception {
        logIn("13800000002");
        // The screen is built after signing in so its message request carries the token.
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rows = list.getRecyclerView();
        // The messages arrive asynchronously, so the test waits for at least one row before laying
        // the list out.
        TestServer.await(() -> rows.getAdapter().getItemCount() > 0);
        layOut(rows);
        View group = rows.getChildAt(0);
        assertEquals("挂号成功", ((TextView) group.findViewById(R.id.my_message_type)).getText().toString());
        assertEquals(View.VISIBLE, group.findViewById(R.id.my_message_unread).getVisibility());
        // The list starts the detail from the activity, so the intent is read from the activity's
        // shadow and not through routed().
        group.findViewById(R.id.rl_msg_item).performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        // Building the detail with the captured intent hands it the extras that identify the
        // message.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, detailIntent).setup().get();
        RecyclerView items = detail.getRecyclerView();
        TestServer.await(() -> items.getAdapter().getItemCount() > 0);
        layOut(items);
        View link = items.getChildAt(0).findViewById(R.id.rl_click_for_detail);
        assertEquals(View.VISIBLE, link.getVisibility());
        // The guard is reset because the tap on the list row was just before.
        clearClickGuardAndRouteFromThisApp();
        link.performClick();
        // The first message is of the registration type, and its detail link opens the
        // registration list screen.
        assertEquals(MyGHActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
