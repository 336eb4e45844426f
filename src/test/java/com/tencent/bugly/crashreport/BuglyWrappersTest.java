/*
 * Compares each one-call wrapper on BuglyReflectHelper, UiHelper, ActivityUtils and ViewUtils
 * against the platform or library result it should give, on Robolectric with a real
 * FragmentActivity. The tests cover gate values, string and collection helpers, views, drawers,
 * dialogs, fragments and handlers.
 */
package com.tencent.bugly.crashreport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cc.fenvatec.ActivityUtils;
import cc.fenvatec.ViewUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuglyWrappersTest {
    @Test
    public void gatesLetEveryWrapperAct() {
        // Exact gate values are pinned for the first three; for ActivityUtils and ViewUtils only
        // the sign is checked.
        assertEquals(-40, BuglyReflectHelper.gateValue());
        assertEquals(-8, BuglyStringDecoder.checkValue());
        assertEquals(11, UiHelper.uiGate());
        assertTrue(ActivityUtils.activityGate() < 0);
        assertTrue(ViewUtils.viewGate() > 0);
    }

    @Test
    public void textAndCollectionWrappersReturnTheirResults() throws IOException {
        assertEquals("", BuglyReflectHelper.emptyString());
        // Both leading and trailing spaces go, but the inner one stays.
        assertEquals("a b", BuglyReflectHelper.trimString("  a b "));
        assertEquals(3, BuglyReflectHelper.stringLength("abc"));
        assertEquals('b', BuglyReflectHelper.charAtSafe("abc", 1));
        assertEquals("e", UiHelper.toHexString(14));
        // Read inside out: a plus b gives ab, then the int 3 gives ab3, and the StringBuffer is
        // turned back into a String.
        assertEquals("ab3", UiHelper.bufferToString(ViewUtils.appendInt(UiHelper.appendString(new StringBuffer("a"), "b"), 3)));
        assertEquals("x7", UiHelper.appendNumber(new StringBuilder("x"), 7).toString());
        // The trailing comma yields no empty third element, matching String.split, which drops
        // trailing empty strings.
        assertArrayEquals(new String[]{"a", "b"}, UiHelper.splitString("a,b,", ","));
        assertTrue(UiHelper.equalsString("a", "a"));
        assertFalse(UiHelper.equalsString("a", null));
        // d sits at index 13 of the digit string, the value it has in base 16.
        assertEquals(13, ViewUtils.digitOf("0123456789abcde", 'd'));
        // The expected hi holds only if reading starts at index 1, takes two shorts and XORs each
        // with 5, so the leading 0 is skipped.
        assertEquals("hi", BuglyReflectHelper.decodeShorts(new short[]{0, 'h' ^ 5, 'i' ^ 5}, 1, 2, 5));
        List<Object> list = new ArrayList<>();
        assertTrue(UiHelper.addToList(list, "x"));
        assertEquals(1, BuglyReflectHelper.listSize(list));
        java.util.Iterator<?> it = list.iterator();
        assertTrue(UiHelper.hasNext(it));
        assertEquals("x", UiHelper.next(it));
        assertEquals(String.class.getName(), BuglyReflectHelper.getClassName(String.class));
        assertEquals("https", UiHelper.parseUri("https://a.b/c").getScheme());
        assertTrue(BuglyReflectHelper.timeMillisOrZero() > 0);
        BufferedReader reader = new BufferedReader(new StringReader("r"));
        // Afterwards read must throw IOException, as BufferedReader does once closed, which shows
        // the wrapper really closed it.
        BuglyReflectHelper.closeReader(reader);
        try {
            reader.read();
            throw new AssertionError("reader still open");
        } catch (IOException expected) {
        }
        // A String passed where a list is expected must fail with ClassCastException, not return a
        // size.
        assertThrowsClassCast(() -> BuglyReflectHelper.listSize("not a list"));
    }

    @Test
    public void viewDrawerAndDialogWrappersAct() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        View child = new View(activity);
        child.setId(7);
        UiHelper.addView(layout, child, new FrameLayout.LayoutParams(1, 1));
        assertSame(child, BuglyReflectHelper.findViewById(layout, 7));
        // Arguments run left, top, right, bottom as in setMargins, so topMargin must be 2.
        BuglyReflectHelper.setMargins(child.getLayoutParams(), 1, 2, 3, 4);
        assertEquals(2, ((FrameLayout.LayoutParams) child.getLayoutParams()).topMargin);
        UiHelper.setVisibility(layout, View.GONE);
        assertEquals(View.GONE, layout.getVisibility());
        AtomicInteger clicks = new AtomicInteger();
        UiHelper.setOnClickListener(layout, (View.OnClickListener) v -> clicks.incrementAndGet());
        // performClick calls the listener even though the layout is GONE.
        layout.performClick();
        assertEquals(1, clicks.get());
        assertSame(activity, UiHelper.getContext(layout));

        DrawerLayout drawer = new DrawerLayout(activity);
        // START resolves to the left edge in this left-to-right layout, so the END drawer stays
        // closed.
        BuglyReflectHelper.openDrawer(drawer, Gravity.START);
        assertTrue(UiHelper.isDrawerOpen(drawer, Gravity.START));
        assertFalse(UiHelper.isDrawerOpen(drawer, Gravity.END));
        BuglyReflectHelper.closeDrawer(drawer, Gravity.START);
        assertFalse(UiHelper.isDrawerOpen(drawer, Gravity.START));
        // Locking open is expected to report the END drawer open too, though it was never opened
        // directly.
        BuglyReflectHelper.setDrawerLock(drawer, DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        assertTrue(UiHelper.isDrawerOpen(drawer, Gravity.END));

        Dialog dialog = new Dialog(activity);
        UiHelper.showDialog(dialog);
        assertTrue(dialog.isShowing());
        UiHelper.dismiss(dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fragmentAndHandlerWrappersAct() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(11);
        // The container must be in the activity's views under id 11 so the add below finds it.
        activity.setContentView(container);
        FragmentManager manager = UiHelper.getSupportFragmentManager(activity);
        Fragment fragment = new ViewFragment();
        FragmentTransaction transaction = BuglyReflectHelper.beginTransaction(manager);
        BuglyReflectHelper.addFragment(transaction, 11, fragment, "tag");
        // Add and hide go in one transaction. Commit only schedules it, so
        // executePendingTransactions runs it before the checks.
        UiHelper.hideFragment(transaction, fragment).commit();
        manager.executePendingTransactions();
        assertTrue(UiHelper.isAdded(fragment));
        assertTrue(fragment.isHidden());
        assertEquals(Arrays.asList(fragment), BuglyReflectHelper.getFragments(manager));
        BuglyReflectHelper.showFragment(BuglyReflectHelper.beginTransaction(manager), fragment).commit();
        manager.executePendingTransactions();
        assertFalse(fragment.isHidden());

        AtomicInteger runs = new AtomicInteger();
        Handler handler = new Handler(Looper.getMainLooper());
        // post and postDelayed return true once the runnable is queued on the main looper.
        assertTrue(UiHelper.postRunnable(handler, (Runnable) runs::incrementAndGet));
        assertTrue(BuglyReflectHelper.postDelayed(handler, (Runnable) runs::incrementAndGet, 1000));
        // Robolectric's paused main looper runs nothing until idled. Advancing exactly one second
        // reaches the 1000 ms task, so both have run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, runs.get());
    }

    /**
     * A fragment that returns a plain View from onCreateView, giving container 11 a view to hold.
     */
    public static class ViewFragment extends Fragment {
        @Override
        public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                android.os.Bundle state) {
            return new View(inflater.getContext());
        }
    }

    private static void assertThrowsClassCast(Runnable call) {
        try {
            call.run();
            throw new AssertionError("no ClassCastException");
        } catch (ClassCastException expected) {
        }
    }
}
