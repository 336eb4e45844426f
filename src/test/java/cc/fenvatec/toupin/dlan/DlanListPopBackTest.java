/*
 * Checks the cast-target popup DlanListPopBack against a real ClingUpnpService, whose binder
 * Robolectric hands to any bindService call so the popup lists devices from that service's
 * registry. Each test opens the popup through XPopup on a bare Activity and idles the main looper
 * so it attaches. It then drives the popup with registry changes, play-state broadcasts, a tapped
 * row or the cancel button. Events the popup posts on the default EventBus are collected by this
 * instance, which is registered before and unregistered after every test. The last test only reads
 * the configuration that BrowserUpnpService builds.
 */
package cc.fenvatec.toupin.dlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cc.fenvatec.bean.MessageEvent;

import com.jvzynb.tpd.R;
import com.lxj.xpopup.XPopup;
import com.nesp.android.cling.control.ClingPlayControl;
import com.nesp.android.cling.service.ClingUpnpService;
import com.nesp.android.cling.service.manager.ClingManager;

import org.fourthline.cling.model.meta.Device;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DlanListPopBackTest {
    /**
     * Every MessageEvent posted while this test is registered, in posting order; it starts empty
     * for each test because JUnit makes a fresh instance per test method.
     */
    private final List<MessageEvent> events = new ArrayList<>();
    private Application app;
    private ClingUpnpService service;
    private Activity activity;

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ClingUpnpService.class);
        service = Robolectric.buildService(ClingUpnpService.class, intent).create().get();
        // Without this mapping Robolectric would not connect the popup's bindService to the
        // service built above; the binder comes from that service's onBind, so the popup sees the
        // same registry the tests add devices to.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ClingUpnpService.class), service.onBind(intent));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered last, so only events from the test body are collected; unregistering in
        // tearDown stops the default bus from holding test instances across tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private DlanListPopBack show() {
        DlanListPopBack popup = new DlanListPopBack(activity);
        new XPopup.Builder(activity).asCustom(popup).show();
        // Showing is posted to the main looper; idling runs it so the popup is attached before the
        // check below, which requires it to sit directly under the content view.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.findViewById(android.R.id.content), popup.getParent());
        return popup;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Asks the adapter for a new row view per position with no view to recycle, so the
            // text reflects the adapter's data now rather than the rows the ListView has laid out.
            names.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return names;
    }

    private static int state(DlanListPopBack popup) throws Exception {
        // The play control is a private field, so it is read by reflection; getCurrentState gives
        // the number the popup last set from a broadcast.
        Field field = DlanListPopBack.class.getDeclaredField("mClingPlayControl");
        field.setAccessible(true);
        return ((ClingPlayControl) field.get(popup)).getCurrentState();
    }

    private void broadcast(String state) {
        // The action is the fixed prefix followed by the state word; idling lets the popup's
        // receiver handle it before the caller asserts.
        activity.sendBroadcast(new Intent("com.example.androidupnpdemo.action." + state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheRenderersAndCastsToTheTappedOne() throws Exception {
        service.getRegistry().addDevice(new Device("书房投影"));
        DlanListPopBack popup = show();
        ListView list = popup.findViewById(R.id.device_list);
        // A device already in the registry when the popup opens is not listed at first; only later
        // additions appear until the refresh tick.
        assertEquals(List.of(), names(list));

        Device bedroom = new Device("卧室电视");
        // Additions come from a non-main thread; the list changes only after the main looper is
        // idled, so the popup's updates are posted to it.
        Thread network = new Thread(() -> {
            service.getRegistry().addDevice(new Device("客厅电视"));
            service.getRegistry().addDevice(bedroom);
        });
        network.start();
        network.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("客厅电视", "卧室电视"), names(list));
        // Removal runs on the test thread, and the list drops the device without any idling.
        service.getRegistry().removeDevice(bedroom);
        assertEquals(List.of("客厅电视"), names(list));

        broadcast("playing");
        // A playing broadcast sets the control's state to 1 and shows a toast; paused_playback
        // then sets it to 2.
        assertEquals(1, state(popup));
        assertEquals("正在投放", ShadowToast.getTextOfLatestToast());
        broadcast("paused_playback");
        assertEquals(2, state(popup));

        // the refresh tick takes the registry's whole list, the device known before opening too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("书房投影", "客厅电视"), names(list));

        // Position 1 is 客厅电视 after the refresh; the click posts exactly one event, detaches the
        // popup, makes that device the one ClingManager has selected and unbinds the service once.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(1, events.size());
        assertEquals(9004, events.get(0).message);
        assertEquals(Boolean.TRUE, events.get(0).object);
        assertNull(popup.getParent());
        assertEquals("客厅电视", ClingManager.getInstance().getSelectedDevice().getName());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        // Once the popup has closed, a stopped broadcast still leaves the state reading 2.
        broadcast("stopped");
        assertEquals(2, state(popup));
    }

    @Test
    public void cancelClosesWithoutCasting() {
        DlanListPopBack popup = show();
        Button cancel = popup.findViewById(R.id.btn_cancel);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        assertNull(popup.getParent());
        assertTrue(events.isEmpty());
        // Closing by cancel releases the single service binding just as a tap on a device does.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void browserServiceWatchesSwitchPowerEvery7s() {
        // Built and created only to read its configuration; no binding or popup takes part.
        org.fourthline.cling.UpnpServiceConfiguration config =
                Robolectric.buildService(BrowserUpnpService.class).create().get().getConfiguration();
        assertEquals(1, config.getExclusiveServiceTypes().length);
        assertEquals("urn:schemas-upnp-org:service:SwitchPower:1", config.getExclusiveServiceTypes()[0].toString());
        assertEquals(7000, config.getRegistryMaintenanceIntervalMillis());
    }
}
