/*
 * Edits player display settings: the scale mode, mirror image, mute and gravity full screen.
 * initView binds the controls and routes their changes to the two onCheckedChanged listeners.
 * These listeners write each choice into the shared PlayerSettingInfo and post a MessageEvent
 * carrying the new value. initData shows the stored settings on the controls, and the reset button
 * stores the defaults and pushes them onto the controls.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.PlayerSettingInfo;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jvzynb.tpd.R;

import org.greenrobot.eventbus.EventBus;

import np.NPFog;

/**
 * 播放设置
 */
public class PlaySettingPage extends BaseFragment implements android.widget.RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    private RadioGroup scaleGroup;
    private RadioGroup toolbarGroup;
    private SwitchMaterial mirrorSwitch;
    private SwitchMaterial muteSwitch;
    private SwitchMaterial fullScreenSwitch;
    private TextView resetButton;


    public PlaySettingPage(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        super.initData();
        // Scale values 0, 3 and 5 map to the three radio buttons; any other value leaves the group
        // unchanged.
        int scaleType = App.getPlayerSettingInfo().scaleTypes;
        if (scaleType == 0) {
            // RadioGroup.check fires the group's listener when the checked button changes, so this
            // also stores the value and posts event 8007.
            scaleGroup.check(R.id.radio_button_1);
        } else if (scaleType == 3) {
            scaleGroup.check(R.id.radio_button_2);
        } else if (scaleType == 5) {
            scaleGroup.check(R.id.radio_button_3);
        }
        // setChecked notifies the switch's listener only when the state actually changes, and that
        // listener then posts the matching event.
        if (App.getPlayerSettingInfo().gravityFullScreen) {
            fullScreenSwitch.setChecked(true);
        } else {
            fullScreenSwitch.setChecked(false);
        }
        mirrorSwitch.setChecked(App.getPlayerSettingInfo().mirrorImage);
        muteSwitch.setChecked(App.getPlayerSettingInfo().mute);

    }

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.video_setting_play_setting_page_page, null);
        scaleGroup = view.findViewById(NPFog.d(R.id.toggle));
        toolbarGroup = view.findViewById(NPFog.d(R.id.toolbar));
        scaleGroup.setOnCheckedChangeListener(this);
        // The toolbar group shares the scale listener; its change only acts if its id matches one
        // of the three radio buttons.
        toolbarGroup.setOnCheckedChangeListener(this);

        mirrorSwitch = view.findViewById(NPFog.d(R.id.status_btn));
        mirrorSwitch.setOnCheckedChangeListener(this);

        muteSwitch = view.findViewById(NPFog.d(R.id.tag_window_insets_animation_callback));
        muteSwitch.setOnCheckedChangeListener(this);

        fullScreenSwitch = view.findViewById(NPFog.d(R.id.staticLayout));
        fullScreenSwitch.setOnCheckedChangeListener(this);

        resetButton = view.findViewById(NPFog.d(R.id.rm_hala_video));
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three switch flags and the scale are saved here; scaleGroup.check then
                // shows the scale and posts it.
                PlayerSettingInfo info = App.getPlayerSettingInfo();
                info.mirrorImage = false;
                info.mute = false;
                info.gravityFullScreen = false;
                info.scaleTypes = 0;
                App.savePlayerSettingInfo(info);
                // When radio_button_1 is already checked, check fires no change, so no 8007 event
                // is posted for the reset.
                scaleGroup.check(R.id.radio_button_1);
                // Each switch whose state changes posts its event through the switch listener.
                mirrorSwitch.setChecked(App.getPlayerSettingInfo().mirrorImage);
                muteSwitch.setChecked(App.getPlayerSettingInfo().mute);
                fullScreenSwitch.setChecked(App.getPlayerSettingInfo().gravityFullScreen);
                BaseApplication.showToast("恢复默认成功");
            }
        });
        return view;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // This writes to the shared settings object and posts the same value. Nothing in
        // this listener calls savePlayerSettingInfo.
        switch (checkedId) {
            // Each radio button maps to one scale value, which is both stored and posted with
            // event 8007.
            case R.id.radio_button_1:
                App.getPlayerSettingInfo().scaleTypes = 0;
                EventBus.getDefault().post(new MessageEvent(8007, 0));
                break;
            case R.id.radio_button_2:
                App.getPlayerSettingInfo().scaleTypes = 3;
                EventBus.getDefault().post(new MessageEvent(8007, 3));
                break;
            case R.id.radio_button_3:
                App.getPlayerSettingInfo().scaleTypes = 5;
                EventBus.getDefault().post(new MessageEvent(8007, 5));
                break;
        }

    }

    @Override
    protected void getActivityMsgEvent(MessageEvent event) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The switches work the same way: isChecked is stored and posted unchanged.
        switch (compoundButton.getId()) {
            // The mirror, mute and gravity full screen switches post events 8010, 8009 and 8011.
            case R.id.mirror_select:
                App.getPlayerSettingInfo().mirrorImage = isChecked;
                EventBus.getDefault().post(new MessageEvent(8010, isChecked));
                break;
            case R.id.mute_select:
                App.getPlayerSettingInfo().mute = isChecked;
                EventBus.getDefault().post(new MessageEvent(8009, isChecked));
                break;
            case R.id.mirror_induction:
                App.getPlayerSettingInfo().gravityFullScreen = isChecked;
                EventBus.getDefault().post(new MessageEvent(8011, isChecked));
                break;
        }

    }
}
