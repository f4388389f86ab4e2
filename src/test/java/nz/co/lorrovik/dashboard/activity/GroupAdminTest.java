/*
 * Drives the group-administration screens under Robolectric against the StubServer, and checks
 * both what each screen shows and what the server ends up storing. signIn starts the server, signs
 * the coach in and blocks until the team pull has finished, so every screen opens with the coach's
 * teams already cached; tearDown stops the program so the next test starts fresh. Screens are
 * built with start and then polled with waitFor, which advances the main looper between checks.
 * shows searches the view tree for an exact text, and row first lays a list out so that its rows
 * exist before it searches them.
 */
package nz.co.lorrovik.dashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.MainApplicationTest;
import nz.co.lorrovik.TestServer;
import nz.co.lorrovik.TestWait;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.ServerAggregatorTest;
import nz.co.lorrovik.datasource.offline.OfflineSyncServiceTest;
import nz.co.lorrovik.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Group administration screens, each started as the group dashboards start them, with the coach
 * (owner of the group HAWKS, team 1) signed in against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAdminTest {
    /**
     * Kept so the tests can read what the screens' requests stored: rosters, players, join
     * requests, linked accounts and licence keys.
     */
    private StubServer server;

    @Before
    public void signIn() {
        server = TestServer.start();
        // Sign-in comes first; pullTeams then blocks until the pull-finished broadcast arrives, so
        // the tests never start against an empty cache.
        ServerAggregatorTest.signIn("coach", "coach-pass");
        OfflineSyncServiceTest.pullTeams();
    }

    @After
    public void tearDown() {
        // Stopping the program after each test means no server, sign-in or cache carries over into
        // the next one.
        MainApplicationTest.stopProgram();
    }

    private static <A extends Activity> A start(Class<A> screen) {
        // The intent names the screen itself, and setup() drives the activity through create,
        // start and resume until it is visible, so its views can be found at once.
        return Robolectric.buildActivity(screen, new Intent(MainApplication.getContext(), screen)).setup().get();
    }

    private static void idle(long millis) {
        // Runs every main-looper task that falls due within this span of the looper's clock,
        // advancing the clock as it goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits as TestWait does, letting the main looper's clock run so frames are laid out. */
    private static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        TestWait.until(what, () -> {
            // Without these 20 ms steps, results that the screens post to the main thread would
            // never run while the test thread polls, and the condition could never turn true.
            idle(20);
            return condition.getAsBoolean();
        });
    }

    /** Whether a view under root shows exactly this text. */
    private static boolean shows(View root, String text) {
        // Only an exact match of the whole text counts, so "Members 3" does not match "Members:
        // 3". The search is depth-first and stops at the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Views that are neither a TextView nor a ViewGroup, and groups with no matching child,
        // end here.
        return false;
    }

    private static boolean shows(Activity screen, String text) {
        // The search starts at the window's decor view; dialogs have their own windows, so their
        // texts are not searched.
        return shows(screen.getWindow().getDecorView(), text);
    }

    /** The row of the list that shows this text, the list laid out as the screen shows it. */
    private static View row(Activity screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        // RecyclerView creates child views only for rows that fit its bounds. An exact 1080 by
        // 4000 pixel measure and layout gives room for every row these tests look for; without it
        // the list may have no children yet.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Lets any work posted during the layout pass run before the children are read.
        idle(50);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        // With no matching row this returns null, and the callers call findViewById on the result
        // directly, so a missing row ends the test with a NullPointerException.
        return null;
    }

    @Test
    public void addPersonCreatesAMemberOfAnOwnedGroup() {
        AddPersonActivity screen = start(AddPersonActivity.class);
        Spinner groups = screen.findViewById(R.id.id_group_spinner);
        waitFor("owned groups loaded", () -> groups.getAdapter() != null);
        // The spinner holds two entries, with the owned group at index 1; selecting index 1
        // further down is what gives the new member team id 1.
        assertEquals(2, groups.getAdapter().getCount());
        assertEquals("Riverside Hawks", groups.getAdapter().getItem(1));

        ((EditText) screen.findViewById(R.id.id_user_first_name)).setText("Kiri");
        ((EditText) screen.findViewById(R.id.id_user_last_name)).setText("Moana");
        ((TextView) screen.findViewById(R.id.id_add_dob)).setText("2008-03-09");
        ((Spinner) screen.findViewById(R.id.id_gender_spinner)).setSelection(1);
        groups.setSelection(1);
        // The click sends the person to the server; the waits below first see the server store the
        // member and then see the screen show the reply.
        screen.findViewById(R.id.tv_create_member).performClick();

        // Team 1's roster grows from three to four people, so index 3 is the new member, read at
        // the next step.
        waitFor("member added", () -> server.roster(1).size() == 4);
        // the reply reaches the screen after the server has stored the member
        waitFor("reply shown", () -> shows(screen, screen.getString(R.string.add_adding_success)));
        JsonObject added = server.player(server.roster(1).get(3));
        assertEquals("Kiri", added.get("firstName").getAsString());
        // Gender spinner index 1 is stored on the server as "Female".
        assertEquals("Female", added.get("gender").getAsString());
        assertEquals(1, added.get("teamId").getAsInt());
        assertTrue(shows(screen, screen.getString(R.string.add_adding_success)));
    }

    @Test
    public void joinAGroupSendsAJoinRequestForTheUser() {
        JoinAGroupActivity screen = start(JoinAGroupActivity.class);
        ((EditText) screen.findViewById(R.id.entered_join_code)).setText("HARBOUR16");
        // The click sends the entered code; the toast appears once the server has answered, naming
        // the group that owns the code.
        screen.findViewById(R.id.tv_join_now).performClick();

        waitFor("join request answered", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Join request sent to Harbour Under 16", ShadowToast.getTextOfLatestToast());
        // The server keeps this request under id 503. Person 900 is the signed-in coach, the same
        // id that the server records as creator of the coach's uploads.
        JsonObject request = server.joinRequest(503);
        assertEquals(900, request.get("personId").getAsInt());
        assertEquals("PENDING", request.get("status").getAsString());
    }

    @Test
    public void linkAccountLinksTheAccountWithThatEmail() {
        LinkAccountActivity screen = start(LinkAccountActivity.class);
        ((EditText) screen.findViewById(R.id.entered_email_address)).setText("medic@example.test");
        // The click asks the server to link the account that owns the entered email.
        screen.findViewById(R.id.tv_link_now).performClick();

        waitFor("link answered", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Linked to Robin Tane", ShadowToast.getTextOfLatestToast());
        // The account found by that email, user "medic", now appears among the coach's linked
        // accounts.
        assertTrue(server.linkedAccounts("coach").contains("medic"));
    }

    @Test
    public void myMembersListsMembersAndApprovesAJoinRequest() {
        MyMembersActivity screen = start(MyMembersActivity.class);
        TextView count = screen.findViewById(R.id.tv_members_number);
        waitFor("members loaded", () -> count.getText().length() > 0);
        // The count text is set only once the members have loaded, so it is read here: four
        // members and one open case.
        assertEquals("4 members * 1 open cases", count.getText().toString());

        View mia = row(screen, R.id.recycler_view_my_members, "Mia Fraser");
        // A visible pending container marks a member whose join request still waits for approval.
        assertEquals(View.VISIBLE, mia.findViewById(R.id.pending_member_container).getVisibility());
        mia.performClick();
        // Clicking the pending row opens an AlertDialog; its positive button approves the request.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Request 502 belongs to that member. After approval its status is JOINED and person 104
        // is on team 1's roster.
        waitFor("request approved", () -> "JOINED".equals(server.joinRequest(502).get("status").getAsString()));
        assertTrue(server.roster(1).contains(104));
        // row lays the list out again on every poll, so the reloaded rows are rebuilt before the
        // container's visibility is read; GONE means the request is no longer pending.
        waitFor("members reloaded", () -> row(screen, R.id.recycler_view_my_members, "Mia Fraser")
                .findViewById(R.id.pending_member_container).getVisibility() == View.GONE);
    }

    @Test
    public void myGroupsShowsOwnedAndLinkedGroupsAndSharesAnInviteCode() {
        MyGroupsActivity screen = start(MyGroupsActivity.class);
        // The wait covers both groups' codes, the linked group's name and a member count before
        // anything is asserted.
        waitFor("groups loaded", () -> shows(screen, "CODE: HAWKS") && shows(screen, "CODE: HARBOUR16")
                && shows(screen, "Harbour Under 16") && shows(screen, "Members: 3"));
        assertTrue(shows(screen, "Members 3"));

        // The invite button on the owned group's row starts ShareInviteCodeActivity;
        // getNextStartedActivity returns that intent without launching it.
        row(screen, R.id.owned_groups_recycler_view, "Riverside Hawks").findViewById(R.id.tv_invite).performClick();
        Intent invite = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareInviteCodeActivity.class.getName(), invite.getComponent().getClassName());

        // The captured intent is fed to a new activity, so its extras reach the share screen as
        // they would on a device.
        ShareInviteCodeActivity share = Robolectric.buildActivity(ShareInviteCodeActivity.class, invite).setup().get();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The share screen starts a chooser that wraps the real ACTION_SEND intent in
        // EXTRA_INTENT, and the share text combines the group's name with its code.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Join my group Riverside Hawks with the code HAWKS", send.getStringExtra(Intent.EXTRA_TEXT));
        // Once the chooser is handed off, the share screen finishes itself.
        assertTrue(share.isFinishing());
    }

    @Test
    public void assignASubscriptionGivesAnInactiveMemberALicenceKey() {
        AssignASubscriptionActivity screen = start(AssignASubscriptionActivity.class);
        // The used key's code appears only once the subscription list has loaded, so the wait keys
        // on it.
        waitFor("subscriptions loaded", () -> shows(screen, "CODE: LK-3333-USED"));
        assertTrue(shows(screen, "Mia Fraser"));
        assertTrue(shows(screen, "Start 2026-01-01 End 2026-12-31"));

        Spinner members = screen.findViewById(R.id.spinner_choose_member_to_assign);
        Spinner keys = screen.findViewById(R.id.spinner_select_licence_key);
        waitFor("members and keys loaded", () -> members.getAdapter() != null && keys.getAdapter() != null);
        // every inactive member can be chosen: the spinner's hidden last entry is the prompt
        assertEquals(3, members.getAdapter().getCount());
        assertEquals("Ava Brooks", members.getAdapter().getItem(0).toString());
        members.setSelection(0);
        // Member index 0 is person 101, the member asserted at the end, and key index 1 is the key
        // that ends up assigned.
        keys.setSelection(1);
        // Lets the new spinner selections settle, including any selection callbacks posted to the
        // main looper, before the click reads them.
        idle(100);
        screen.findViewById(R.id.tv_assign_now).performClick();

        waitFor("key assigned", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Licence key LK-2222-BBBB assigned", ShadowToast.getTextOfLatestToast());
        // The key now belongs to person 101, the member chosen at index 0.
        assertEquals(101, server.licenceKey("LK-2222-BBBB").get("personId").getAsInt());
    }

    @Test
    public void buySubscriptionWithNoStoreBuysNothing() {
        BuySubscriptionActivity screen = start(BuySubscriptionActivity.class);
        // Gives the screen time to finish setting up with no store connected.
        idle(500);
        Button single = screen.findViewById(R.id.purchase_single_pass_bundle);
        assertEquals(screen.getString(R.string.purchase_single_pass_bundle), single.getText().toString());

        single.performClick();
        idle(500);
        // With no store, the click starts no activity and leaves the screen open.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
