/*
 * Drives the program in one long test: it signs in from the launcher's screen, follows each
 * started intent into the next activity, then taps through the dashboard's tabs, sub-tabs,
 * dialogs, drawer, search field and player sheets. Every touch goes through tap, which dispatches
 * a down and an up at a view's centre, then pumps the main looper and draws frames so that layouts
 * and animations finish. After each step, check gathers the shown views of one window and measures
 * their places and colours against a single drawing of that window. It appends any layout fault to
 * the shared faults list instead of failing. A missing screen, view or dialog fails at once
 * through an assertion, while report at the end prints every layout fault and fails if there is
 * any.
 */
package nz.co.lorrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.lorrovik.activities.LoginNewActivity;
import nz.co.lorrovik.activities.PlayerInfoActivity;
import nz.co.lorrovik.activities.SplashScreenActivity;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.AssessmentCloseCaseActivity;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Walks a phone of 360 by 740 dp from the launcher by touch, through the screens within three
 * touches of the start, and fails on a control or text that is 0 px, off its window, lying on
 * another, in its background's colour, or not reached by the touch that should reach it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    /**
     * Layout faults from every check in the walk, kept as text so that one run lists them all;
     * JUnit builds a new instance for each test, so the list starts empty.
     */
    private final List<String> faults = new ArrayList<>();

    /**
     * Runs before each test: the server and Picasso's content provider must exist before the first
     * activity is built, and the provider is registered here by hand.
     */
    @Before
    public void setUp() {
        TestServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed.
        MainApplicationTest.stopProgram();
    }

    @Test
    public void everyScreenWithinThreeTouchesOfTheStartIsUsable() throws IOException {
        // Starts the login screen from the launcher's own intent, as the launcher would.
        Intent launcher = MainApplication.getContext().getPackageManager()
                .getLaunchIntentForPackage(MainApplication.getContext().getPackageName());
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class, launcher).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("coach");
        ((EditText) login.findViewById(R.id.password)).setText("coach-pass");
        // The check runs with the fields filled, so their text is measured too.
        check(login, "login");
        // The login control is touched rather than clicked in code, so a view lying over it would
        // take the touch and the wait below would time out.
        tap(login.findViewById(R.id.tv_login));
        // The task field returns to null when sign-in ends, and only then has the login screen
        // started its next activity.
        TestWait.until("sign-in finished", () -> login.mUserAuthenticationTask == null);
        SplashScreenActivity splash = open(SplashScreenActivity.class, login);
        check(splash, "splash");
        // peek leaves the intent in place, so open can still take it and check its class.
        TestWait.until("dashboard opened", () -> shadowOf(splash).peekNextStartedActivity() != null);
        DashboardActivity dashboard = open(DashboardActivity.class, splash);
        TestWait.settle();
        check(dashboard, "dashboard-players");

        TabLayout tabs = shown(dashboard, R.id.tabs);
        String[] tabNames = {"players", "out-of-play", "baselines", "more"};
        // Positions 0 to 3 match tabNames; the dashboard opens on position 0, which is already
        // checked above, so the loop starts at 1.
        for (int i = 1; i < tabNames.length; i++) {
            tap(tabAt(tabs, i));
            // The selected position proves that the touch reached the tab's own view and not
            // something over it.
            assertEquals(i, tabs.getSelectedTabPosition());
            check(dashboard, "dashboard-" + tabNames[i]);
        }

        // Out of play: a row's dialog.
        tap(tabAt(tabs, DashboardActivity.TAB_OUT_OF_PLAY));
        tap(firstRow(shown(dashboard, R.id.out_of_player_recylerview)));
        check(dialogShown(), "out-of-play-row");
        dialogShown().dismiss();

        // Baselines: the sub-tabs, then a row's assessment types.
        tap(tabAt(tabs, DashboardActivity.TAB_ASSESSMENTS));
        tap(shown(dashboard, R.id.baseline_incomplete_tv_players));
        check(dashboard, "baselines-incomplete");
        // Only the row's create control is touched, not the whole row.
        tap(firstRow(shown(dashboard, R.id.member_bl_incomplete_recycler_view)).findViewById(R.id.tv_create));
        check(dialogShown(), "baseline-types");
        dialogShown().dismiss();
        tap(shown(dashboard, R.id.baseline_completed_tv_players));
        // The result is not used: the lookup only asserts that the sub-tab's touch made this list
        // shown.
        shown(dashboard, R.id.member_bl_completed_recycler_view);
        check(dashboard, "baselines-completed");
        tap(shown(dashboard, R.id.baseline_tv_all_players));
        shown(dashboard, R.id.member_recycler_view);
        check(dashboard, "baselines-all");

        // More: team selection.
        tap(tabAt(tabs, DashboardActivity.TAB_MORE));
        tap(shown(dashboard, R.id.container_teams));
        shown(dashboard, R.id.select_team_recycleview);
        check(dashboard, "more-teams");

        // The drawer and its match-day set-up.
        tap(navigationButton(dashboard));
        View drawer = shown(dashboard, R.id.nav_view);
        check(drawer, "drawer");
        // check on a plain view saves no picture, so the drawer's picture is taken here.
        StartTest.picture(dashboard, "walk-drawer");
        ArrayList<View> item = new ArrayList<>();
        // The drawer item is matched by its label; if no view carries that text, get(0) throws
        // IndexOutOfBoundsException.
        drawer.findViewsWithText(item, dashboard.getString(R.string.main_nav_mdd_setup), View.FIND_VIEWS_WITH_TEXT);
        tap(item.get(0));
        check(open(MDDSetupActivity.class, dashboard), "match-day-set-up");

        // The toolbar's search field.
        tap(tabAt(tabs, DashboardActivity.TAB_PLAYERS));
        tap(shown(dashboard, R.id.search_button));
        shown(dashboard, R.id.search_src_text);
        // The bar is checked on its own, not the whole dashboard.
        check(shown(dashboard, R.id.search_bar), "search");

        // Players: the team filter sheet, a row's sheet and what it opens.
        tap(shown(dashboard, R.id.filter_chip_teams));
        // The dialog is kept so that isShowing can still be read after it is dismissed.
        Dialog teams = dialogShown();
        check(teams, "team-filter");
        tap(teams.findViewById(R.id.bottom_sheet_dismiss));
        assertTrue("the team filter closes", !teams.isShowing());
        // Looked up once and reused for the second row touch below, after the history screen has
        // been built.
        RecyclerView players = shown(dashboard, R.id.member_recycler_view);
        tap(firstRow(players));
        Dialog sheet = dialogShown();
        check(sheet, "player-sheet");
        tap(sheet.findViewById(R.id.tv_assessment_history));
        check(open(PlayerInfoActivity.class, dashboard), "player-history");
        tap(firstRow(players));
        // The second touch on the row opens a new sheet, and dialogShown returns the latest
        // dialog, which is that new sheet.
        tap(dialogShown().findViewById(R.id.tv_close_case));
        check(open(AssessmentCloseCaseActivity.class, dashboard), "close-case");

        // Must stay last, so that faults from every screen are reported together.
        report();
    }

    /**
     * Takes the next intent started by the touched screen, asserts that it names the expected
     * class, builds that activity through create, start and resume, and runs the main looper's
     * queued work. getNextStartedActivity removes the intent, so a second open from the same
     * screen gets the next one, or fails on null.
     */
    private <T extends Activity> T open(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a touch opened " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static Dialog dialogShown() {
        // The dialog most recently shown; one that has been dismissed fails the assertion.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a touch opened a dialog", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** The shown view of an id: several tabs' layouts use the same ids. */
    private static <T extends View> T shown(Activity screen, int id) {
        // Depth-first over the whole decor view, so the first shown match in child order wins.
        View found = firstShown(screen.getWindow().getDecorView(), id);
        assertNotNull("a shown view " + screen.getResources().getResourceEntryName(id), found);
        // Because of erasure the cast is unchecked here; a caller asking for the wrong type fails
        // with ClassCastException at its own assignment.
        @SuppressWarnings("unchecked")
        T view = (T) found;
        return view;
    }

    private static View firstShown(View view, int id) {
        // isShown needs the view and all its ancestors to be visible, so a match inside a hidden
        // tab's layout is passed over and the search goes on into later siblings.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstShown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View tabAt(TabLayout tabs, int position) {
        // Relies on the tab layout's first child being the strip with one view per tab; a position
        // past the last tab gives null, and tap then fails.
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(position);
    }

    /** Runs what is due and the frames that lay out and draw it. */
    private static void settle() {
        TestWait.settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Settles first because rows may appear only after queued work and layout; an empty list fails
     * rather than returning null.
     */
    private static View firstRow(RecyclerView list) {
        settle();
        assertTrue("the list shows rows", list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /**
     * The navigation control is found as the toolbar's first ImageButton child; any other image
     * button placed before it would be taken instead.
     */
    private static View navigationButton(DashboardActivity dashboard) {
        androidx.appcompat.widget.Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Touches the middle of a view through its window, as a finger does. */
    private void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Coordinates are relative to the window, the same space the root's dispatchTouchEvent
        // uses; for example, a view at (40, 300) of 200 by 48 px is touched at (140, 324).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        // Both events share one down time, and the up comes 50 ms later, well short of a long
        // press.
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(press);
        root.dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
        // Runs what the touch queued, such as a started activity or a shown dialog, before the
        // frames are drawn.
        settle();
        // Frames: animations (a drawer sliding open) advance as the window is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 30 steps of 20 ms move the clock 600 ms, and the root is drawn after each step into one
        // throwaway bitmap of its own size.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            root.draw(canvas);
        }
    }

    /**
     * Checks the window, then saves its picture as walk-<name>.
     */
    private void check(Activity screen, String name) throws IOException {
        check(screen.getWindow().getDecorView(), name);
        StartTest.picture(screen, "walk-" + name);
    }

    /**
     * Dialogs are checked like a window, but no picture of them is saved.
     */
    private void check(Dialog dialog, String name) {
        check(dialog.getWindow().getDecorView(), name);
    }

    private void check(View root, String name) {
        settle();
        // The checked root's rectangle is the frame every view must fit in; for the drawer, that
        // is only the drawer's rectangle, while the bitmap below covers the whole window, in the
        // same coordinates.
        Rect window = place(root);
        View whole = root.getRootView();
        Bitmap drawn = Bitmap.createBitmap(whole.getWidth(), whole.getHeight(), Bitmap.Config.ARGB_8888);
        whole.draw(new Canvas(drawn));
        List<View> found = new ArrayList<>();
        collect(root, found);
        List<View> shown = new ArrayList<>();
        List<Rect> places = new ArrayList<>();
        for (View view : found) {
            Rect place = place(view);
            // A view with any scrolling ancestor may lie partly outside the frame, so it is never
            // reported as off the screen.
            boolean scrolls = scrolls(view);
            if (scrolls && !Rect.intersects(window, place)) {
                continue; // scrolled away, or on another page of a pager
            }
            shown.add(view);
            places.add(place);
            // The else keeps a 0 px view from also being reported as off the screen.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + ": " + describe(view) + " is 0 px " + place.toShortString());
            } else if (!scrolls && !window.contains(place)) {
                faults.add(name + ": " + describe(view) + " is off the screen " + place.toShortString());
            }
            if (wordless(view)) {
                faults.add(name + ": " + describe(view) + " takes a touch but shows no word or image");
            }
            // Only non-empty text is judged for colour; a hint is never compared.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                int text = ((TextView) view).getCurrentTextColor();
                int back = background(drawn, place);
                // For example, text of luminance 0.2 on white gives 1.05 / 0.25 = 4.2 and passes,
                // while luminance 0.5 on white gives 1.05 / 0.55 ≈ 1.9 and is reported.
                if (contrast(text, back) < 2.5) {
                    faults.add(name + ": " + describe(view) + " text " + Integer.toHexString(text) + " on " + Integer.toHexString(back));
                }
            }
        }
        // Each unordered pair is compared once, so a pair yields at most one fault, naming the
        // earlier view in tree order as lying on the later.
        for (int i = 0; i < shown.size(); i++) {
            for (int j = i + 1; j < shown.size(); j++) {
                View a = shown.get(i);
                View b = shown.get(j);
                Rect overlap = new Rect();
                // A nested view always overlaps its ancestor, so relatives are skipped, as are
                // views whose class is exactly View; the overlap must be over 2 px in both width
                // and height, so touching edges do not count.
                if (!related(a, b) && a.getClass() != View.class && b.getClass() != View.class
                        && overlap.setIntersect(places.get(i), places.get(j)) && overlap.width() > 2 && overlap.height() > 2) {
                    faults.add(name + ": " + describe(a) + " lies on " + describe(b));
                }
            }
        }
    }

    /**
     * Prints each fault to the log, then fails once, with all the faults joined by newlines as the
     * message.
     */
    private void report() {
        for (String fault : faults) {
            System.out.println("FAULT " + fault);
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Shown views that show something or take a touch: texts, images, controls. */
    private static void collect(View view, List<View> into) {
        // A hidden or fully transparent view ends the descent, so none of its children are
        // collected.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
            return;
        }
        // A view counts if it is a text with content or any EditText, an image with a drawable, a
        // clickable leaf, a leaf from the program's own package, or a list whose adapter has
        // items.
        boolean content = view instanceof TextView && (((TextView) view).getText().length() > 0 || view instanceof EditText)
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view.isClickable() && !(view instanceof ViewGroup)
                || !(view instanceof ViewGroup) && view.getClass().getName().startsWith("nz.co.lorrovik.")
                || view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                        && ((RecyclerView) view).getAdapter().getItemCount() > 0;
        // Wordless groups are added too, so they take part in the overlap check.
        if (content || wordless(view)) {
            into.add(view);
        }
        // Children are visited even when their parent was added, so a row and its texts are both
        // collected; related keeps them from being reported against each other.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** A group that takes a touch but shows no word or image. */
    private static boolean wordless(View view) {
        return view.isClickable() && view instanceof ViewGroup && !showsSomething(view);
    }

    /**
     * Searches the subtree for a text, a hint or a drawable; any non-null hint counts, so an empty
     * field with a hint keeps its group from being wordless, while hidden views and their children
     * count as showing nothing.
     */
    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)
                || view instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) view).getCount() == 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Includes each parent's offset and scroll, so places from one window compare directly.
     */
    private static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static boolean scrolls(View view) {
        // True when any ancestor moves its content: a scroll view, a list, a recycler view or a
        // pager.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    private static boolean related(View a, View b) {
        return isAncestor(a, b) || isAncestor(b, a);
    }

    private static boolean isAncestor(View ancestor, View view) {
        // The walk stops at the first parent that is not a View, so views in different windows are
        // never related.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The colour behind a text: the commonest colour of the drawn screen in its place. */
    private static int background(Bitmap screen, Rect place) {
        Map<Integer, Integer> counts = new HashMap<>();
        Rect inside = new Rect(place);
        // A place that lies wholly outside the bitmap gets white as its background.
        if (!inside.intersect(0, 0, screen.getWidth(), screen.getHeight())) {
            return Color.WHITE;
        }
        // Every second pixel in each direction is sampled, a quarter of the area; a 100 by 40 px
        // text gives 50 × 20 = 1000 samples.
        for (int x = inside.left; x < inside.right; x += 2) {
            for (int y = inside.top; y < inside.bottom; y += 2) {
                counts.merge(screen.getPixel(x, y), 1, Integer::sum);
            }
        }
        // On a tie in counts, Collections.max keeps the first colour it meets in HashMap order.
        return counts.isEmpty() ? Color.WHITE : Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
    }

    /**
     * Divides the lighter relative luminance by the darker, each plus 0.05, so the result runs
     * from 1 for equal colours to 21 for white on black, whatever the argument order.
     */
    private static double contrast(int a, int b) {
        double la = Color.luminance(a);
        double lb = Color.luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    /**
     * Builds Class#id "text" for fault lines; an id with no resource name falls back to its
     * number, and a view without an id shows only its class.
     */
    private static String describe(View view) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = String.valueOf(view.getId());
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : "#" + id) + text;
    }
}
