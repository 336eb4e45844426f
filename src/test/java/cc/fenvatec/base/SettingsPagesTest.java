/*
 * Opens the player and danmu settings pages from MainAc's menu, with a server loaded from
 * StandInServer.loadData. It checks that each page shows the saved PlayerSettingInfo, that every
 * control change posts one MessageEvent and updates the stored settings, and that reset restores
 * the defaults. Settings are saved through App before MainAc is built, and stored() reads the raw
 * JSON from shared preferences to prove that a change reached storage. The test registers on
 * EventBus in setUp and unregisters in tearDown.
 */
package cc.fenvatec.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.fenvatec.TestServer;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.PlayerSettingInfo;
import cc.fenvatec.ui.MainAc;

import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.jvzynb.tpd.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    private final List<String> events = new ArrayList<>();
    private StandInServer server;

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Stores each event as "code=value", e.g. "8007=5", so a whole sequence can be compared as
        // one list.
        events.add(event.message + "=" + event.object);
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.start(StandInServer.loadData());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /** Opens a settings page from the launcher's menu. */
    private Dialog open(int menuItem, PlayerSettingInfo saved) {
        // The page reads its settings when it opens, so they are saved before the activity and
        // menu exist.
        App.savePlayerSettingInfo(saved);
        MainAc main = Robolectric.buildActivity(MainAc.class).setup().get();
        shadowOf(main).clickMenuItem(menuItem);
        // The menu item opens the page as a dialog, and that dialog is the latest one Robolectric
        // has recorded.
        return ShadowDialog.getLatestDialog();
    }

    private static PlayerSettingInfo stored() {
        // The preference file and the key are both named "player_setting_info"; with nothing saved
        // the string is null and Gson returns null.
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("player_setting_info", Context.MODE_PRIVATE)
                .getString("player_setting_info", null);
        return new Gson().fromJson(json, PlayerSettingInfo.class);
    }

    @Test
    public void playSettingsShowStoreAndPostEachChangeAndReset() {
        PlayerSettingInfo saved = new PlayerSettingInfo();
        saved.scaleTypes = 3;
        saved.mute = true;
        Dialog page = open(2, saved);
        RadioGroup scale = page.findViewById(R.id.scaleGroup);
        CompoundButton mirror = page.findViewById(R.id.mirror_select);
        CompoundButton mute = page.findViewById(R.id.mute_select);
        CompoundButton gravity = page.findViewById(R.id.mirror_induction);
        // A saved scaleTypes of 3 checks radio_button_2, while clicking radio_button_3 stores 5,
        // so button ids and scale values do not match by number.
        assertEquals(R.id.radio_button_2, scale.getCheckedRadioButtonId());
        assertTrue(mute.isChecked());
        assertFalse(mirror.isChecked());

        // Clearing drops any events posted while the page opened, so only the clicks below are
        // compared.
        events.clear();
        page.findViewById(R.id.radio_button_3).performClick();
        mirror.performClick();
        gravity.performClick();
        mute.performClick();
        // Each control posts one event in click order, and the new values are also kept in App's
        // current settings.
        assertEquals(List.of("8007=5", "8010=true", "8011=true", "8009=false"), events);
        PlayerSettingInfo now = App.getPlayerSettingInfo();
        assertEquals(5, now.scaleTypes);
        assertTrue(now.mirrorImage && now.gravityFullScreen && !now.mute);

        page.findViewById(R.id.resetButton).performClick();
        // Reset sets scaleTypes back to 0, checks radio_button_1, turns off mirror and gravity,
        // and writes the result to storage too.
        assertEquals("恢复默认成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.radio_button_1, scale.getCheckedRadioButtonId());
        assertEquals(0, App.getPlayerSettingInfo().scaleTypes);
        assertFalse(mirror.isChecked() || gravity.isChecked());
        assertFalse(stored().mirrorImage);
    }

    @Test
    public void danmuSettingsShowSaveAndPostEachChangeAndReset() {
        PlayerSettingInfo saved = new PlayerSettingInfo();
        saved.showArea = 10;
        saved.alpha = 0.5f;
        Dialog page = open(3, saved);
        // showArea 10 is shown as "10.0行" and alpha 0.5 as "50%"; the unsaved speed, size and
        // border show the default texts "61%", "1.43" and "1.91".
        assertEquals("10.0行", ((TextView) page.findViewById(R.id.showAreaText)).getText().toString());
        assertEquals("50%", ((TextView) page.findViewById(R.id.alphaText)).getText().toString());
        assertEquals("61%", ((TextView) page.findViewById(R.id.speedText)).getText().toString());
        assertEquals("1.43", ((TextView) page.findViewById(R.id.sizeText)).getText().toString());
        assertEquals("1.91", ((TextView) page.findViewById(R.id.borderText)).getText().toString());

        events.clear();
        ((Slider) page.findViewById(R.id.showAreaSlider)).setValue(5f);
        ((Slider) page.findViewById(R.id.speedSlider)).setValue(3f);
        ((Slider) page.findViewById(R.id.sizeSlider)).setValue(2f);
        ((Slider) page.findViewById(R.id.borderSlider)).setValue(0.5f);
        ((Slider) page.findViewById(R.id.alphaSlider)).setValue(0.25f);
        // Each Slider.setValue fires that slider's change listener, which posts the value as a
        // float in call order.
        assertEquals(List.of("8014=5.0", "8017=3.0", "8016=2.0", "8018=0.5", "8015=0.25"), events);
        // A speed of 3.0 is shown as "75%", while the default 2.45 shows "61%".
        assertEquals("75%", ((TextView) page.findViewById(R.id.speedText)).getText().toString());
        assertEquals(5f, stored().showArea, 0);
        assertEquals(0.25f, stored().alpha, 0);

        page.findViewById(R.id.resetButton).performClick();
        assertEquals("已恢复", ShadowToast.getTextOfLatestToast());
        // The default showArea of 20 is shown as "不限制" instead of a line count.
        assertEquals("不限制", ((TextView) page.findViewById(R.id.showAreaText)).getText().toString());
        PlayerSettingInfo reset = stored();
        assertEquals(20f, reset.showArea, 0);
        assertEquals(1f, reset.alpha, 0);
        assertEquals(2.45f, reset.speed, 0);
        assertEquals(1.43f, reset.size, 0);
        assertEquals(1.91f, reset.border, 0);
    }
}
