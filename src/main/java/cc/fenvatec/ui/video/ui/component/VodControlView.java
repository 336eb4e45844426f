/*
 * Draws the on-screen controls for on-demand playback, plus slide-in panels for speed, skip times,
 * display options, the play-address list and danmu settings, and turns user input into player
 * actions. The controller hands over a ControlWrapper through attach and then drives the view
 * through onVisibilityChanged, onPlayStateChanged, onPlayerStateChanged, setProgress and
 * onLockStateChanged. Every one of those callbacks dereferences the wrapper, so attach must come
 * first. Settings are read from and written to the shared App.getPlayerSettingInfo() object, and
 * changes go out as EventBus MessageEvents keyed by integer codes. Codes 9001, 8007, 8009 and 8008
 * come back into onAllEvent and are applied to the wrapper, and the url list gets its rows from
 * setPlayerInfo or an 8005 event. A battery receiver is registered only while the view is attached
 * to a window.
 */
package cc.fenvatec.ui.video.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.adapter.cms.CmsSpeedAdapter;
import cc.fenvatec.adapter.cms.CmsTransformAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.CmsDanmuInfo;
import cc.fenvatec.bean.cms.PlayerSettingInfo;
import cc.fenvatec.bean.cms.SpeedBean;
import cc.fenvatec.bean.danmu.DanmuinfoNew;
import cc.fenvatec.toupin.dlan.DlanListPopBack;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;
import cc.fenvatec.util.AdUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jvzynb.tpd.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import np.NPFog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * One instance is the listener for its own sliders, seek bars, radio groups, switches and
 * clickable views, so each callback tells sources apart by view id. As an IControlComponent it is
 * plugged into the player's controller.
 */
public class VodControlView extends FrameLayout
        implements
        Slider.OnChangeListener,
        IControlComponent,
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Set only by attach and null until then; almost every state callback and click branch
     * dereferences it, so the view must be attached to a controller before playback events or user
     * input reach it.
     */
    protected ControlWrapper controlWrapper;

    String logTag = "VodControlView";

    SeekBar seekBar;
    SeekBar bottomProgressSeekBar;
    TextView position;
    TextView duration;
    TextView shadow_seek_position;
    TextView shadow_seek_position_2;
    TextView topAfterContainer;
    TextView tv_speed;
    TextView transform;
    LinearLayout llAdContainer;
    LinearLayout vip_container;
    LinearLayout llPipContainer;
    TextView tvAdCountdown;
    LinearLayout ll_danmu_color_1, ll_danmu_color_2, ll_danmu_color_3, ll_danmu_color_4, ll_danmu_color_5,
            ll_danmu_color_6, ll_danmu_color_7, ll_danmu_color_8;
    TextView color_text_1, color_text_2, color_text_3, color_text_4, color_text_5, color_text_6, color_text_7,
            color_text_8;
    LinearLayout ll_danmu_position_1, ll_danmu_position_2, ll_danmu_position_3;


    ImageView lock;
    LinearLayout rootPanel;
    TextView title;
    TextView current_time;
    ImageView battery_level;
    /**
     * Created in the constructor around battery_level; registered in onAttachedToWindow and
     * unregistered in onDetachedFromWindow.
     */
    BatteryReceiver batteryReceiver;
    ImageView danmu_ImageView;
    LinearLayout top_bar;
    LinearLayout bottom_bar;
    /**
     * True between a registerReceiver call and the matching unregisterReceiver, so a repeated
     * attach does not register twice and a detach without a registration does not unregister.
     */
    boolean receiverRegistered;
    ImageView playPause;
    ImageView small_playPause;
    ImageView full_screen;
    ImageView adButton;
    ImageView top_screen;
    ImageView topContainer;
    ImageView smallBottom;

    LinearLayout ll_danmu_text_container;

    /**
     * True while the user drags either seek bar; setProgress returns early meanwhile, so player
     * updates do not pull the thumb away from the finger.
     */
    private boolean isTracking;

    RecyclerView urlRecycler;
    /**
     * Given an empty list only at the end of the constructor, after initUrlList has built
     * urlAdapter; the adapter's real rows arrive through setNewData in setPlayerInfo or the 8005
     * event.
     */
    List<StickyTitleAdapter.CmsDetailInfo.Url> urlList;
    CmsTransformAdapter urlAdapter;
    SwitchMaterial muteSwitch;
    SwitchMaterial mirrorSwitch;
    SwitchMaterial mirror_induction;
    SwitchMaterial topAfterSwitch;

    RadioGroup scaleGroup;
    RadioGroup toolbarGroup;


    private Slider skip_top_time, skip_after_time, dm_showArea_sk, dm_alpha_show, dm_speed, dm_size, dm_border;
    TextView top_after_time, after_time, dm_showArea_text, dm_alpha_text, dm_speed_text, dm_size_text, dm_border_text;

    /**
     * Index of the url row currently marked selected; the click handler and the 8005 Integer path
     * unmark that row before moving the index, so the old mark is cleared on every move.
     */
    private int currentUrlIndex;

    TextView reset;
    TextView danmu_reset;
    TextView send_danmu;
    EditText dm_content;

    ImageView change_danmu;


    private int lastUrlIndex;//保存最后一次选集的位置
    private boolean hasChangedUrl;//是否切换过选集
    /**
     * The play list last passed to setPlayerInfo or received as an 8005 payload; url taps and 8005
     * Integer events write its currentPosition, so one of those must have set it first.
     */
    StickyTitleAdapter.CmsDetailInfo.VodPlayList playList;

    /**
     * Holds the danmu colour and position type chosen in the input panel until a send; it is
     * created only in the one-argument constructor.
     */
    private DanmuinfoNew danmuInfo;
    CmsSpeedAdapter speedAdapter;
    RecyclerView speedRecycler;

    /**
     * Runs the three-argument constructor first, so every child view exists before this instance
     * subscribes to EventBus; the isRegistered check prevents a double registration, and the
     * instance is also added to PlayerActivityJavaPip.myEventBusObjec. The other two constructors
     * neither subscribe nor create danmuInfo.
     */
    public VodControlView(@NonNull Context context) {
        this(context, null);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            PlayerActivityJavaPip.myEventBusObjec.add(this);
        }
        danmuInfo = new DanmuinfoNew();
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    Handler handler = new Handler();

    /**
     * Overlay panels; most slide in from the right and danmuInputPanel slides up from the bottom.
     * The hide methods move them off by translation and then set them INVISIBLE, or GONE for the
     * input panel, and the show methods animate translation back to 0.
     */
    private LinearLayout danmuSettingsPanel, settingsPanel, speedPanel, transformPanel, skipPanel, scalePanel,
            danmuInputPanel;

    /**
     * Inflates the layout into this view, then finds and wires every child. The init helpers run
     * first because later steps and the callbacks use the panels and adapters they create.
     */
    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        autoHideEnabled = true;
        // Starts hidden; the playing branch of onPlayStateChanged is the only code here that makes
        // the view VISIBLE again.
        setVisibility(GONE);
        // The true argument attaches the inflated layout to this FrameLayout, so each findViewById
        // below searches its children. getLayoutId is overridable and is called here, before any
        // subclass fields are initialised.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);


        // Must be found before initUrlList, which attaches the layout manager and adapter to it.
        urlRecycler = findViewById(NPFog.d(2131233142));
        initUrlList();
        // These helpers check radio buttons and set switch and slider values, which can fire this
        // view's own listeners. At this point the instance is not yet registered on EventBus, so
        // any events those listeners post reach only other subscribers.
        initDisplaySettings();
        initDanmuSliders();
        initSkipSettings();
        initSpeedList();
        lock = findViewById(NPFog.d(R.id.ksad_reward_jinniu_coupon));
        lock.setOnClickListener(this);
        rootPanel = findViewById(NPFog.d(R.id.parentPanel));
        title = findViewById(NPFog.d(R.id.none));
        current_time = findViewById(NPFog.d(R.id.mtrl_calendar_year_selector_frame));
        battery_level = findViewById(NPFog.d(R.id.add));
        // The receiver keeps only the ImageView, so it updates the battery icon without holding a
        // reference to this view.
        batteryReceiver = new BatteryReceiver(battery_level);
        full_screen = findViewById(NPFog.d(R.id.action_bar_container));
        full_screen.setOnClickListener(this);
        adButton = findViewById(NPFog.d(R.id.ad_load_btn));
        adButton.setOnClickListener(this);
        llAdContainer = findViewById(NPFog.d(2131233151));
        llAdContainer.setOnClickListener(this);
        vip_container = findViewById(NPFog.d(2131233148));
        vip_container.setOnClickListener(this);
        llPipContainer = findViewById(NPFog.d(2131233150));
        llPipContainer.setOnClickListener(this);
        tvAdCountdown = findViewById(NPFog.d(2131233169));
        if (AdUtil.isAdEnabled()) {
            llAdContainer.setVisibility(GONE);
            vip_container.setVisibility(GONE);
            llPipContainer.setVisibility(GONE);
        } else {
            llAdContainer.setVisibility(GONE);
            vip_container.setVisibility(GONE);
            llPipContainer.setVisibility(GONE);
        }

        ((FragmentActivity) getContext()).getSupportFragmentManager();

        int smallBottomId = NPFog.d(R.id.action_bar_root);
        ImageView smallBottomView = findViewById(smallBottomId);

        ll_danmu_position_1 = findViewById(NPFog.d(R.id.mbridge_interstitial_iv_close));
        ll_danmu_position_2 = findViewById(NPFog.d(R.id.mbridge_full_tv_install));
        ll_danmu_position_3 = findViewById(NPFog.d(R.id.mbridge_interstitial_wv));
        ll_danmu_position_1.setOnClickListener(this);
        ll_danmu_position_2.setOnClickListener(this);
        ll_danmu_position_3.setOnClickListener(this);
        ll_danmu_color_1 = findViewById(NPFog.d(R.id.mbridge_download_notify_target_icon));
        ll_danmu_color_2 = findViewById(NPFog.d(R.id.mbridge_download_notify_progress_status));
        ll_danmu_color_3 = findViewById(NPFog.d(R.id.mbridge_download_notify_download_icon));
        ll_danmu_color_4 = findViewById(NPFog.d(R.id.mbridge_download_notify_continue));
        ll_danmu_color_5 = findViewById(NPFog.d(R.id.mbridge_download_notify_pause));
        ll_danmu_color_6 = findViewById(NPFog.d(R.id.mbridge_download_notify_parent_view));
        ll_danmu_color_7 = findViewById(NPFog.d(R.id.mbridge_choice_frl));
        ll_danmu_color_8 = findViewById(NPFog.d(R.id.mbridge_center_view));
        color_text_1 = findViewById(NPFog.d(2131233198));
        color_text_2 = findViewById(NPFog.d(2131233193));
        color_text_3 = findViewById(NPFog.d(2131233192));
        color_text_4 = findViewById(NPFog.d(2131233195));
        color_text_5 = findViewById(NPFog.d(2131233194));
        color_text_6 = findViewById(NPFog.d(2131233189));
        color_text_7 = findViewById(NPFog.d(2131233188));
        color_text_8 = findViewById(NPFog.d(2131233191));
        ll_danmu_color_1.setOnClickListener(this);
        ll_danmu_color_2.setOnClickListener(this);
        ll_danmu_color_3.setOnClickListener(this);
        ll_danmu_color_4.setOnClickListener(this);
        ll_danmu_color_5.setOnClickListener(this);
        ll_danmu_color_6.setOnClickListener(this);
        ll_danmu_color_7.setOnClickListener(this);
        ll_danmu_color_8.setOnClickListener(this);
        danmuInputPanel = findViewById(NPFog.d(R.id.mbridge_cta_layout));
        // 拦截点击，避免穿透到下层
        danmuInputPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Text entered here becomes the danmu content when the send button is tapped.
        dm_content = findViewById(NPFog.d(R.id.center_container));
        send_danmu = findViewById(NPFog.d(R.id.wrapper_rotate_by_angle));
        send_danmu.setOnClickListener(this);
        ll_danmu_text_container = findViewById(NPFog.d(R.id.mbridge_interstitial_pb));
        ll_danmu_text_container.setOnClickListener(this);

        // In full screen the back button first requests portrait orientation and leaves full
        // screen; otherwise it finishes the host, but only when the context itself is an Activity
        // rather than a wrapper around one.
        ImageView back = findViewById(NPFog.d(R.id.deltaRelative));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Activity activity = PlayerUtils.scanForActivity(getContext());
                // When scanForActivity finds no activity, the else branch runs even in full
                // screen.
                if (activity != null && controlWrapper.isFullScreen()) {

                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    controlWrapper.stopFullScreen();
                } else {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }

            }
        });
        top_screen = findViewById(NPFog.d(R.id.TOP_START));
        top_screen.setOnClickListener(this);
        top_bar = findViewById(NPFog.d(R.id.design_navigation_view));
        bottom_bar = findViewById(NPFog.d(R.id.desc));
        seekBar = findViewById(NPFog.d(R.id.srl_classics_title));
        bottomProgressSeekBar = findViewById(NPFog.d(R.id.srl_classics_progress));

        // Both bars share this view as listener, so a drag on either one feeds the same tracking,
        // preview and seek logic. The time math divides by seekBar's max, so the two bars need the
        // same max.
        seekBar.setOnSeekBarChangeListener(this);
        bottomProgressSeekBar.setOnSeekBarChangeListener(this);
        position = findViewById(NPFog.d(R.id.outline));
        duration = findViewById(NPFog.d(R.id.packed));
        shadow_seek_position = findViewById(NPFog.d(R.id.autoComplete));
        shadow_seek_position_2 = findViewById(NPFog.d(R.id.arc));
        topContainer = findViewById(NPFog.d(R.id.action_bar));
        smallBottom = findViewById(smallBottomId);
        danmu_ImageView = findViewById(NPFog.d(R.id.action_bar_activity_content));
        danmu_ImageView.setOnClickListener(this);

        // Both this top icon and smallBottom post message 9003 with no payload; onAllEvent in this
        // class has no case for 9003.
        topContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(9003, null));
            }
        });

        smallBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new MessageEvent(9003, null));


            }
        });

        playPause = findViewById(NPFog.d(R.id.adn_num));
        playPause.setOnClickListener(this);


        small_playPause = findViewById(NPFog.d(R.id.ksad_reward_jinniu_coupon_layout));
        small_playPause.setOnClickListener(this);
        topAfterContainer = findViewById(NPFog.d(2131233068));
        tv_speed = findViewById(NPFog.d(R.id.zxing_prewiew_size_ready));
        transform = findViewById(NPFog.d(R.id.zxing_camera_closed));
        topAfterContainer.setOnClickListener(this);
        tv_speed.setOnClickListener(this);
        transform.setOnClickListener(this);
        scalePanel = findViewById(NPFog.d(R.id.split_action_bar));
        transformPanel = findViewById(NPFog.d(2131233146));
        change_danmu = findViewById(NPFog.d(2131233199));
        change_danmu.setOnClickListener(this);
        // The danmu toggle's selected state mirrors the stored danmuEnable flag; the tv_danmu
        // branch of onClick keeps it in sync afterwards.
        change_danmu.setSelected(App.getPlayerSettingInfo().danmuEnable);


        // On API 22 and below, the two seek bars switch to wrap-content height instead of the
        // height from the layout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
            bottomProgressSeekBar.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
        }

        // INVISIBLE rather than GONE keeps the space of the danmu icon and text entry in the
        // layout, so toggling them does not shift neighbouring controls.
        if (App.getPlayerSettingInfo().danmuEnable) {
            danmu_ImageView.setVisibility(VISIBLE);
            ll_danmu_text_container.setVisibility(VISIBLE);
        } else {
            danmu_ImageView.setVisibility(INVISIBLE);
            ll_danmu_text_container.setVisibility(INVISIBLE);
        }

        urlList = new ArrayList<>();


        // The url list starts with row 0 treated as selected and no switch recorded.
        currentUrlIndex = 0;
        hasChangedUrl = false;

    }



    /**
     * Slides the display settings panel 340dp to the right over 300 ms and sets it INVISIBLE only
     * when the animation ends, so it stays drawn while moving out.
     */
    private void hideSettingsPanel() {
        settingsPanel.animate()
                .translationX(PlayerUtils.dp2px(getContext(), 340))
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        settingsPanel.setVisibility(INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * Same 340dp, 300 ms slide-out as hideSettingsPanel, ending INVISIBLE, for the scale panel.
     */
    private void hideScalePanel() {
        scalePanel.animate()
                .translationX(PlayerUtils.dp2px(getContext(), 340))
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        scalePanel.setVisibility(INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * Same slide-out, ending INVISIBLE, for the speed panel.
     */
    private void hideSpeedPanel() {
        speedPanel.animate()
                .translationX(PlayerUtils.dp2px(getContext(), 340))  // Slide out to the right
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        speedPanel.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * Same slide-out, ending INVISIBLE, for the skip panel.
     */
    private void hideSkipPanel() {
        skipPanel.animate()
                .translationX(PlayerUtils.dp2px(getContext(), 340))  // Slide out to the right
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        skipPanel.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * Marks one of the three danmu position rows as chosen. Every row is reset to an unselected
     * label and a black icon tint, then the given row gets a selected label and a green tint. Each
     * row must have an ImageView as child 0 and a TextView as child 1, or the casts throw
     * ClassCastException.
     */
    private void selectPosition(LinearLayout selectedLayout) {
        // 取消选中所有
        ImageView imageView1 = (ImageView) ll_danmu_position_1.getChildAt(0); // 获取第一个子View
        TextView textView1 = (TextView) ll_danmu_position_1.getChildAt(1); // 获取第二个子View

        textView1.setSelected(false);
        imageView1.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));

        ImageView imageView2 = (ImageView) ll_danmu_position_2.getChildAt(0); // 获取第一个子View
        TextView textView2 = (TextView) ll_danmu_position_2.getChildAt(1); // 获取第二个子View
        textView2.setSelected(false);
        imageView2.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));

        ImageView imageView3 = (ImageView) ll_danmu_position_3.getChildAt(0); // 获取第一个子View
        TextView textView3 = (TextView) ll_danmu_position_3.getChildAt(1); // 获取第二个子View
        textView3.setSelected(false);
        imageView3.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
        ImageView selectedImageView = (ImageView) selectedLayout.getChildAt(0); // 获取第一个子View
        TextView selectedTextView = (TextView) selectedLayout.getChildAt(1); // 获取第二个子View
        // 选中当前被点击的键值对

        selectedTextView.setSelected(true);
        selectedImageView.setImageTintList(ColorStateList.valueOf(Color.parseColor("#3CE68E")));
    }

    /**
     * Builds the playback speed list. List order defines speedPosition: 0 is 2.0X, 1 is 1.5X, 2 is
     * 1.25X, 3 is 1.00X, 4 is 0.75X and 5 is 0.5X. The playing branch of onPlayStateChanged
     * repeats that mapping, so both must change together.
     */
    private void initSpeedList() {
        speedPanel = findViewById(NPFog.d(2131233140));
        speedRecycler = findViewById(NPFog.d(2131233106));
        List<SpeedBean> speedList = new ArrayList<>();
        speedList.add(new SpeedBean("2.0X"));
        speedList.add(new SpeedBean("1.5X"));
        speedList.add(new SpeedBean("1.25X"));
        // Only 1.00X is flagged selected when the list is built.
        speedList.add(new SpeedBean("1.00X", true));
        speedList.add(new SpeedBean("0.75X"));
        speedList.add(new SpeedBean("0.5X"));
        speedAdapter = new CmsSpeedAdapter(speedList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        speedRecycler.setLayoutManager(linearLayoutManager);
        speedRecycler.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int speedPosition) {
                // The tapped index goes into the shared settings and is reposted as a speed each
                // time playback reaches the playing state.
                App.getPlayerSettingInfo().speedPosition = speedPosition;
                SpeedBean speedBean = (SpeedBean) adapter.getData().get(speedPosition);
                // Clears every row's flag before setting the tapped one, so exactly one speed
                // shows as selected; notifyDataSetChanged redraws all rows because any of them may
                // have changed.
                Iterator iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    ((SpeedBean) iterator.next()).isSelected = false;
                }
                speedBean.isSelected = true;
                adapter.notifyDataSetChanged();
                // Strips the trailing X and parses the rest, so 1.25X gives 1.25f. The 9001 event
                // is handled in onAllEvent by subscribed instances, which call
                // controlWrapper.setSpeed.
                float speed = Float.valueOf(speedBean.speedName.replace("X", ""));
                EventBus.getDefault().post(new MessageEvent(9001, speed));
            }
        });
        // Hands the stored speedPosition to the adapter so the saved speed is marked when the
        // panel is built.
        speedAdapter.setOnItemClick(speedRecycler, App.getPlayerSettingInfo().speedPosition);
    }

    /**
     * Finds the five danmu sliders and their labels, then restores the stored values. Each change
     * listener is added before setValue, so the restore also goes through onValueChange, which
     * writes the label, saves the settings and posts the matching event.
     */
    private void initDanmuSliders() {
        danmuSettingsPanel = findViewById(NPFog.d(2131233147));
        dm_showArea_sk = findViewById(NPFog.d(R.id.radio_group));
        dm_showArea_sk.addOnChangeListener(this);
        dm_alpha_show = findViewById(NPFog.d(R.id.iv_listitem_icon));
        dm_alpha_show.addOnChangeListener(this);
        dm_speed = findViewById(NPFog.d(R.id.scrollIndicatorUp));
        dm_speed.addOnChangeListener(this);
        dm_size = findViewById(NPFog.d(R.id.rm_video_resource));
        dm_size.addOnChangeListener(this);
        dm_border = findViewById(NPFog.d(R.id.device_id));
        dm_border.addOnChangeListener(this);
        dm_showArea_text = findViewById(NPFog.d(R.id.radio_express2));
        dm_alpha_text = findViewById(NPFog.d(R.id.iv_listitem_express));
        dm_speed_text = findViewById(NPFog.d(R.id.scrollIndicatorDown));
        dm_size_text = findViewById(NPFog.d(R.id.rm_devices));
        dm_border_text = findViewById(NPFog.d(R.id.design_menu_item_text));
        danmu_reset = findViewById(NPFog.d(2131233213));

        danmu_reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset values are show area 20 (displayed as unlimited), full opacity, speed
                // 2.45, size 1.43, border 1.91, with danmu enabled. They are saved before the
                // sliders move.
                App.getPlayerSettingInfo().danmuEnable = true;
                App.getPlayerSettingInfo().showArea = 20f;
                App.getPlayerSettingInfo().alpha = 1f;
                App.getPlayerSettingInfo().speed = 2.45f;
                App.getPlayerSettingInfo().size = 1.43f;
                App.getPlayerSettingInfo().border = 1.91f;
                App.savePlayerSettingInfo(App.getPlayerSettingInfo());
                PlayerSettingInfo playerSettingInfo = App.getPlayerSettingInfo();
                // Posting the restored values happens through onValueChange, triggered by these
                // setValue calls.
                dm_showArea_sk.setValue(playerSettingInfo.showArea);
                dm_alpha_show.setValue(playerSettingInfo.alpha);
                dm_speed.setValue(playerSettingInfo.speed);
                dm_size.setValue(playerSettingInfo.size);
                dm_border.setValue(playerSettingInfo.border);
                BaseApplication.showToast("已恢复");
            }
        });

        PlayerSettingInfo playerSettingInfo = App.getPlayerSettingInfo();

        dm_showArea_sk.setValue(playerSettingInfo.showArea);
        dm_alpha_show.setValue(playerSettingInfo.alpha);
        dm_speed.setValue(playerSettingInfo.speed);
        dm_size.setValue(playerSettingInfo.size);
        dm_border.setValue(playerSettingInfo.border);


    }

    /**
     * Sets up the skip panel: two sliders for intro and ending seconds and a switch that enables
     * skipping, each restored from and saved to the shared settings.
     */
    private void initSkipSettings() {
        skipPanel = findViewById(NPFog.d(2131233143));
        topAfterSwitch = findViewById(NPFog.d(R.id.save_overlay_view));
        skip_top_time = findViewById(NPFog.d(R.id.rv_video_infor_detail));
        top_after_time = findViewById(NPFog.d(R.id.rv_video_infor));
        skip_after_time = findViewById(NPFog.d(R.id.sans));
        after_time = findViewById(NPFog.d(R.id.sawtooth));
        skip_after_time.addOnChangeListener(this);
        skip_top_time.addOnChangeListener(this);
        // The listeners are already attached, so these calls also run onValueChange, which
        // truncates to int, saves and rewrites the label; the setText lines below set the labels
        // directly as well.
        skip_after_time.setValue(App.getPlayerSettingInfo().afterTime);
        skip_top_time.setValue(App.getPlayerSettingInfo().topTime);
        after_time.setText(App.getPlayerSettingInfo().afterTime + "S");
        top_after_time.setText(App.getPlayerSettingInfo().topTime + "S");
        topAfterSwitch.setChecked(App.getPlayerSettingInfo().topAfterEnable);

        // Shows a confirmation toast, then stores and saves the flag. The setChecked call above
        // runs before this listener is attached, so restoring the stored state shows no toast.
        topAfterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    BaseApplication.showToast("已开启跳过片头/尾");
                } else {
                    //关闭
                    BaseApplication.showToast("已关闭跳过片头/尾");
                }
                App.getPlayerSettingInfo().topAfterEnable = isChecked;
                App.savePlayerSettingInfo(App.getPlayerSettingInfo());
            }
        });
    }

    /**
     * Sets up the display panel: the scale radio group, the toolbar group and the mirror, mute and
     * gravity switches. Both groups route to onCheckedChanged, which acts only on the three scale
     * radio ids.
     */
    private void initDisplaySettings() {
        settingsPanel = findViewById(NPFog.d(2131233141));
        scaleGroup = findViewById(NPFog.d(R.id.toggle));
        toolbarGroup = findViewById(NPFog.d(R.id.toolbar));
        scaleGroup.setOnCheckedChangeListener(this);
        toolbarGroup.setOnCheckedChangeListener(this);
        mirrorSwitch = findViewById(NPFog.d(R.id.status_btn));
        mirrorSwitch.setOnCheckedChangeListener(this);
        muteSwitch = findViewById(NPFog.d(R.id.tag_window_insets_animation_callback));
        muteSwitch.setOnCheckedChangeListener(this);
        mirror_induction = findViewById(NPFog.d(R.id.staticLayout));
        mirror_induction.setOnCheckedChangeListener(this);
        reset = findViewById(NPFog.d(2131233186));
        // Reset stores mirror, mute and gravity full screen as false and saves, then moves the
        // controls. setChecked fires onCheckedChanged only for switches whose state actually
        // changes, and each such switch posts its 8010, 8009 or 8011 event.
        reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerSettingInfo playerSettingInfo = App.getPlayerSettingInfo();
                playerSettingInfo.mirrorImage = false;
                playerSettingInfo.mute = false;
                playerSettingInfo.gravityFullScreen = false;
                App.savePlayerSettingInfo(playerSettingInfo);
                // Radio button 1 stands for scale type 0 in onCheckedChanged, so this posts 8007
                // with 0 when the group was on another button.
                scaleGroup.check(R.id.radio_button_1);
                mirrorSwitch.setChecked(App.getPlayerSettingInfo().mirrorImage);
                muteSwitch.setChecked(App.getPlayerSettingInfo().mute);
                mirror_induction.setChecked(App.getPlayerSettingInfo().gravityFullScreen);
                BaseApplication.showToast("恢复默认成功");
            }
        });
        int scaleTypes = App.getPlayerSettingInfo().scaleTypes;
        Log.e("scaleTypes:", "scaleTypes" + scaleTypes);

        // Stored scale types 0, 3 and 5 map to radio buttons 1, 2 and 3, the reverse of
        // onCheckedChanged; any other value leaves the group as the layout defines it.
        if (scaleTypes == 0) {
            scaleGroup.check(R.id.radio_button_1);
        } else if (scaleTypes == 3) {
            scaleGroup.check(R.id.radio_button_2);
        } else if (scaleTypes == 5) {
            scaleGroup.check(R.id.radio_button_3);
        }

        if (App.getPlayerSettingInfo().gravityFullScreen) {
            mirror_induction.setChecked(true);
        } else {
            mirror_induction.setChecked(false);
        }

        mirrorSwitch.setChecked(App.getPlayerSettingInfo().mirrorImage);
        muteSwitch.setChecked(App.getPlayerSettingInfo().mute);
    }


    /**
     * Layout inflated by the constructor. A subclass may override this, but the override runs
     * during construction, before the subclass's own fields are set.
     */
    protected int getLayoutId() {

        return R.layout.dkplayer_layout_vod_control_view;
    }

    public void setmOnVideoControlListener(VideoControlListener mOnVideoControlListener) {

    }

    /**
     * Keeps the wrapper used for every player call in this class.
     */
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    /**
     * Returns the view itself, so the whole FrameLayout is the component's view.
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * Runs when the controls are shown or hidden. Windowed mode uses only top_bar, with title,
     * clock, battery and full screen button hidden; full screen uses only bottom_bar and shows
     * those items. A non-null animation plays on whichever bar is toggled, and the clock text is
     * refreshed each time the controls appear.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

        if (!isVisible) {
            rootPanel.setVisibility(GONE);
        } else {
            rootPanel.setVisibility(VISIBLE);
            current_time.setText(PlayerUtils.getCurrentSystemTime());
        }
        // Windowed mode clears the padding, so cutout insets applied in landscape do not stay on
        // the bars.
        if (!controlWrapper.isFullScreen()) {
            top_bar.setPadding(0, 0, 0, 0);
            bottom_bar.setPadding(0, 0, 0, 0);
            rootPanel.setPadding(0, 0, 0, 0);
            title.setVisibility(INVISIBLE);
            current_time.setVisibility(GONE);
            battery_level.setVisibility(GONE);
            full_screen.setVisibility(GONE);
            bottom_bar.setVisibility(GONE);

            if (isVisible) {
                top_bar.setVisibility(VISIBLE);
                if (anim != null) {
                    top_bar.startAnimation(anim);
                }
            } else {
                top_bar.setVisibility(GONE);
                if (anim != null) {
                    top_bar.startAnimation(anim);
                }
            }
        } else {
            title.setVisibility(VISIBLE);
            current_time.setVisibility(VISIBLE);
            battery_level.setVisibility(VISIBLE);
            full_screen.setVisibility(VISIBLE);
            top_bar.setVisibility(GONE);
            if (isVisible) {
                bottom_bar.setVisibility(VISIBLE);
                if (anim != null) {
                    bottom_bar.startAnimation(anim);
                }
            } else {
                bottom_bar.setVisibility(GONE);
                if (anim != null) {
                    bottom_bar.startAnimation(anim);
                }

            }
        }
        // Any open overlay panel is closed whenever control visibility changes. All seven hide
        // methods run, and panels already hidden just animate again to their off-screen position.
        if (speedPanel.getVisibility() == VISIBLE || skipPanel.getVisibility() == VISIBLE || danmuSettingsPanel.getVisibility() == VISIBLE || settingsPanel.getVisibility() == VISIBLE || transformPanel.getVisibility() == VISIBLE || scalePanel.getVisibility() == VISIBLE || danmuInputPanel.getVisibility() == VISIBLE) {
            hideScalePanel();
            hideTransformPanel();
            hideDanmuInput();
            hideSettingsPanel();
            hideDanmuSettings();
            hideSkipPanel();
            hideSpeedPanel();
        }


    }

    /**
     * Maps player states onto the view. States -1, 1, 2 and 8 simply hide it. 0 and 5 also zero
     * both bars' progress and buffer. 3 shows the controls, reapplies the stored speed and starts
     * progress updates. 4 marks the play buttons as paused. 6 and 7 sync the buttons with
     * isPlaying and stop or restart progress updates.
     */
    @Override
    public void onPlayStateChanged(int playState) {


        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            case 0:
            case 5:
                setVisibility(GONE);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                bottomProgressSeekBar.setProgress(0);
                bottomProgressSeekBar.setSecondaryProgress(0);
                break;
            case 3:
                // 播放中
                showControls();
                // Reposts the speed for the stored index, so speedPosition 3 posts 1.0F; through
                // onAllEvent each new playback gets the chosen speed. An index outside 0 to 5
                // posts nothing.
                if (App.getPlayerSettingInfo().speedPosition == 0) {
                    EventBus.getDefault().post(new MessageEvent(9001, 2.0F));
                } else if (App.getPlayerSettingInfo().speedPosition == 1) {
                    EventBus.getDefault().post(new MessageEvent(9001, 1.5F));
                } else if (App.getPlayerSettingInfo().speedPosition == 2) {
                    EventBus.getDefault().post(new MessageEvent(9001, 1.25F));
                } else if (App.getPlayerSettingInfo().speedPosition == 3) {
                    EventBus.getDefault().post(new MessageEvent(9001, 1.0F));
                } else if (App.getPlayerSettingInfo().speedPosition == 4) {
                    EventBus.getDefault().post(new MessageEvent(9001, 0.75F));
                } else if (App.getPlayerSettingInfo().speedPosition == 5) {
                    EventBus.getDefault().post(new MessageEvent(9001, 0.5F));
                }
                playPause.setSelected(true);
                small_playPause.setSelected(true);
                // While the controller is showing, only the bar for the current mode is visible:
                // top in windowed mode, bottom in full screen. Otherwise both stay hidden until
                // onVisibilityChanged shows one.
                if (autoHideEnabled) {
                    if (controlWrapper.isShowing()) {
                        if (!controlWrapper.isFullScreen()) {
                            top_bar.setVisibility(VISIBLE);
                            bottom_bar.setVisibility(GONE);
                        } else {
                            top_bar.setVisibility(GONE);
                            bottom_bar.setVisibility(VISIBLE);
                        }
                    } else {
                        top_bar.setVisibility(GONE);
                        bottom_bar.setVisibility(GONE);
                    }
                } else {
                    top_bar.setVisibility(GONE);
                    bottom_bar.setVisibility(GONE);
                }
                // The whole control view becomes visible here, after the bars are set, and
                // progress polling starts.
                setVisibility(VISIBLE);
                controlWrapper.startProgress();
                break;
            case 4:
                // 暂停
                playPause.setSelected(false);
                small_playPause.setSelected(false);
                break;
            case 6:
                // 缓冲中
                playPause.setSelected(controlWrapper.isPlaying());
                small_playPause.setSelected(controlWrapper.isPlaying());
                // Progress updates pause while buffering; the next branch resumes them when
                // buffering ends.
                controlWrapper.stopProgress();
                break;
            case 7:
                // 缓冲结束
                playPause.setSelected(controlWrapper.isPlaying());
                small_playPause.setSelected(controlWrapper.isPlaying());
                controlWrapper.startProgress();
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the player switches between windowed and full screen. If the settings, transform,
     * scale or danmu input panel is open, it only closes those panels and returns, leaving bars,
     * button state and cutout padding untouched for this switch. Otherwise it moves the visible
     * bar to the other mode's bar, marks the screen button and pads for a display cutout.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        Log.e(logTag, "onPlayerStateChanged: " + playerState);
        if (settingsPanel.getVisibility() == VISIBLE || transformPanel.getVisibility() == VISIBLE || scalePanel.getVisibility() == VISIBLE || danmuInputPanel.getVisibility() == VISIBLE) {
            //如果设置中的任何一个子项没有隐藏
            hideScalePanel();
            hideDanmuInput();
            hideTransformPanel();
            hideSettingsPanel();
            return;
        }
        if (!controlWrapper.isFullScreen()) {
            title.setVisibility(INVISIBLE);
            current_time.setVisibility(GONE);
            battery_level.setVisibility(GONE);
            full_screen.setVisibility(GONE);
            // Carries visibility over between modes. In windowed mode the top bar appears only if
            // the full screen bottom bar was showing, and the else branch does the reverse.
            if (bottom_bar.getVisibility() == VISIBLE) {
                top_bar.setVisibility(VISIBLE);
            } else {
                top_bar.setVisibility(GONE);
            }

            bottom_bar.setVisibility(GONE);
        } else {
            title.setVisibility(VISIBLE);
            current_time.setVisibility(VISIBLE);
            battery_level.setVisibility(VISIBLE);
            full_screen.setVisibility(VISIBLE);
            if (top_bar.getVisibility() == VISIBLE) {
                bottom_bar.setVisibility(VISIBLE);
            } else {
                bottom_bar.setVisibility(GONE);
            }

            top_bar.setVisibility(GONE);
        }
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                // 普通模式
                top_screen.setSelected(false);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                // 全屏模式
                top_screen.setSelected(true);
                break;
            default:
                break;
        }

        // Cutout padding follows the requested orientation: portrait clears it, landscape pads the
        // left by the cutout height and reverse landscape pads the right. Any other requested
        // orientation leaves the padding as it was.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                top_bar.setPadding(0, 0, 0, 0);
                bottom_bar.setPadding(0, 0, 0, 0);
                rootPanel.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                top_bar.setPadding(cutoutHeight, 0, 0, 0);
                bottom_bar.setPadding(cutoutHeight, 0, 0, 0);
                rootPanel.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                top_bar.setPadding(0, 0, cutoutHeight, 0);
                bottom_bar.setPadding(0, 0, cutoutHeight, 0);
                rootPanel.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    /**
     * 设置播放进度
     *
     * @param duration
     * @param position
     */
    @Override
    public void setProgress(int duration, int position) {
        // Moves both bars and the time labels to the player's position unless the user is
        // dragging. The thumb position is position divided by duration, scaled to the bar max:
        // 30000 ms of 120000 ms on a max of 1000 gives 250. A duration of 0 or less disables both
        // bars instead of dividing.
        if (isTracking) {
            return;
        }
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                bottomProgressSeekBar.setEnabled(true);
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgressSeekBar.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
                bottomProgressSeekBar.setEnabled(false);
            }
            // The buffered percentage times ten becomes the secondary progress, so 40% gives 400.
            // From 95% upward it is set to the full max.
            int percent = controlWrapper.getBufferedPercentage();
            if (percent >= 95) {
                //解决缓冲进度不能100%问题
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgressSeekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgressSeekBar.setSecondaryProgress(percent * 10);
            }
        }

        // Each label is null-checked before use; the two shadow labels show the current position
        // as well.
        if (this.position != null) {
            this.position.setText(PlayerUtils.stringForTime(position));
        }
        if (shadow_seek_position != null) {
            shadow_seek_position.setText(PlayerUtils.stringForTime(position));
        }
        if (this.duration != null) {
            this.duration.setText(PlayerUtils.stringForTime(duration));
        }
        if (shadow_seek_position_2 != null) {
            shadow_seek_position_2.setText(PlayerUtils.stringForTime(position));
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the controls and unlocking shows them, both without animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the progress updater and the fade-out timer, so the controls stay up and
        // setProgress keeps out of the way during the drag.
        isTracking = true;
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the bar position to a time in long arithmetic: 3600000 ms duration at progress
        // 500 of max 1000 gives 1800000 ms. Afterwards tracking ends, updates and fade-out
        // restart, and 8022 is posted with no payload.
        long newPosition = (controlWrapper.getDuration() * seekBar.getProgress()) / this.seekBar.getMax();
        controlWrapper.seekTo((int) newPosition);
        isTracking = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
        EventBus.getDefault().post(new MessageEvent(8022, null));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the preview labels; progress set by setProgress arrives with
        // fromUser false and is ignored.
        if (!fromUser) {
            return;
        }

        long duration = controlWrapper.getDuration();
        // Same progress-to-time conversion as onStopTrackingTouch, used only for the text preview
        // while dragging; the seek itself happens on release.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (shadow_seek_position != null) {
            shadow_seek_position.setText(PlayerUtils.stringForTime((int) newPosition));
        }
        if (shadow_seek_position_2 != null) {
            this.shadow_seek_position_2.setText(PlayerUtils.stringForTime((int) newPosition));
        }

    }


    /**
     * Handles every view that uses this class as click listener, branching on id. Panel buttons
     * hide the controls and cancel the fade-out before sliding a panel in, so the bars and the
     * panel do not show together.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            toggleFullScreen();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            top_bar.setPadding(cutoutHeight, 0, cutoutHeight, 0);
            bottom_bar.setPadding(cutoutHeight, 0, cutoutHeight, 0);
            rootPanel.setPadding(cutoutHeight, 0, cutoutHeight, 0);
        } else if (id == R.id.iv_play) {
            top_bar.setPadding(0, 0, 0, 0);
            bottom_bar.setPadding(0, 0, 0, 0);
            rootPanel.setPadding(0, 0, 0, 0);
            controlWrapper.togglePlay();
        } else if (id == R.id.iv_play2) {
            controlWrapper.togglePlay();
        } else if (id == R.id.tv_top_after) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            showSkipPanel();
        } else if (id == R.id.tv_speed) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            showSpeedPanel();
        } else if (id == R.id.tv_transform) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            showTransformPanel();
        } else if (id == R.id.ll_danmu_t_container2) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            showDanmuInput();
        } else if (id == R.id.tv_send_danmu) {
            // Sending needs a logged-in user; without one only a toast appears and the input stays
            // open. The danmu is built from the chosen colour, position type and text and posted
            // as 9002, then the input slides away and its text is cleared.
            if (App.getUserInfo() == null) {
                BaseApplication.showToast("请先登录");
                return;
            }
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            String content = dm_content.getText().toString();
            danmuInfo.setContent(content);
            CmsDanmuInfo.CmsDanmuInfoBean cmsDanmuInfoBean = new CmsDanmuInfo.CmsDanmuInfoBean();
            cmsDanmuInfoBean.setColor(danmuInfo.getColor());
            cmsDanmuInfoBean.setPosition(danmuInfo.getType());
            cmsDanmuInfoBean.setText(content);
            EventBus.getDefault().post(new MessageEvent(9002, cmsDanmuInfoBean));
            hideDanmuInput();
            dm_content.setText("");
        } else if (id == R.id.ll_danmu_color_1) {
            selectColorText(color_text_1);
            danmuInfo.setColor("#FFffff");
        } else if (id == R.id.ll_danmu_color_2) {
            selectColorText(color_text_2);
            danmuInfo.setColor("#FF0000");
        } else if (id == R.id.ll_danmu_color_3) {
            selectColorText(color_text_3);
            danmuInfo.setColor("#FFFF00");
        } else if (id == R.id.ll_danmu_color_4) {
            selectColorText(color_text_4);
            danmuInfo.setColor("#01863B");
        } else if (id == R.id.ll_danmu_color_5) {
            selectColorText(color_text_5);
            danmuInfo.setColor("#01A0EA");
        } else if (id == R.id.ll_danmu_color_6) {
            selectColorText(color_text_6);
            danmuInfo.setColor("#DF027E");
        } else if (id == R.id.ll_danmu_color_7) {
            selectColorText(color_text_7);
            danmuInfo.setColor("#8DBF1F");
        } else if (id == R.id.ll_danmu_color_8) {
            selectColorText(color_text_8);
            danmuInfo.setColor("#012E72");
        } else if (id == R.id.ll_danmu_position_1) {
            //选中此控件，将【type】变为1
            selectPosition(ll_danmu_position_1);
            danmuInfo.setType(1);

        } else if (id == R.id.ll_danmu_position_2) {
            //选中此空间 ，将【type】变为5
            selectPosition(ll_danmu_position_2);
            danmuInfo.setType(5);

        } else if (id == R.id.ll_danmu_position_3) {
            //选中此空间 ，将【type】变为4
            selectPosition(ll_danmu_position_3);
            danmuInfo.setType(4);

        } else if (id == R.id.tv_danmu) {

            // Flips the shared danmuEnable flag, shows or hides the danmu icon and text entry to
            // match, and posts 8019 with no payload.
            if (App.getPlayerSettingInfo().danmuEnable) {
                danmu_ImageView.setVisibility(INVISIBLE);
                ll_danmu_text_container.setVisibility(INVISIBLE);
                App.getPlayerSettingInfo().danmuEnable = false;
            } else {
                danmu_ImageView.setVisibility(VISIBLE);
                ll_danmu_text_container.setVisibility(VISIBLE);
                App.getPlayerSettingInfo().danmuEnable = true;
            }
            change_danmu.setSelected(App.getPlayerSettingInfo().danmuEnable);
            EventBus.getDefault().post(new MessageEvent(8019, null));
        } else if (id == R.id.im_video_dm_setting) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            showDanmuSettings();

        } else if (id == R.id.im_video_setting) {
            // 设置界面
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            showSettings();
        } else if (id == R.id.iv_dlan) {
            // Builds a DlanListPopBack popup, lets XPopup.Builder.asCustom prepare it, and then
            // shows it.
            BasePopupView dlanListPop = new DlanListPopBack(getContext());
            new XPopup.Builder(getContext()).asCustom(dlanListPop);
            dlanListPop.show();
        } else if (id == R.id.vip_container_open_adv) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            BaseApplication.showToast("观看广告成功");
            EventBus.getDefault().post(new MessageEvent(7000, null));
        } else if (id == R.id.vip_container_vip_free) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            BaseApplication.showToast("开通VIP");
            EventBus.getDefault().post(new MessageEvent(8020, null));
        } else if (id == R.id.iv_player_pip) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            BaseApplication.showToast("开启小窗口");
            EventBus.getDefault().post(new MessageEvent(9208, null));
        }
    }

    /**
     * Slides the display settings panel back to translation 0 over 300 ms. It turns VISIBLE when
     * the animation starts, so it is seen sliding in.
     */
    private void showSettings() {
        settingsPanel.animate()
                .translationX(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        settingsPanel.setVisibility(VISIBLE);
                    }
                })
                .start();

    }

    /**
     * Same slide-in as showSettings, for the skip panel.
     */
    private void showSkipPanel() {
        skipPanel.animate()
                .translationX(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        skipPanel.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    /**
     * Same slide-in as showSettings, for the danmu settings panel.
     */
    private void showDanmuSettings() {
        danmuSettingsPanel.animate()
                .translationX(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        danmuSettingsPanel.setVisibility(VISIBLE);
                    }
                })
                .start();
    }

    private void showDanmuInput() {
        // Posted so the panel has been laid out and getHeight is known. It is first moved down by
        // its own height, then animated up to 0.
        danmuInputPanel.post(() -> {
            danmuInputPanel.setTranslationY(danmuInputPanel.getHeight());
            danmuInputPanel.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            danmuInputPanel.setVisibility(VISIBLE);
                        }
                    })
                    .start();
        });
    }

    /**
     * Same slide-in as showSettings, for the url list panel.
     */
    private void showTransformPanel() {
        transformPanel.animate()
                .translationX(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        transformPanel.setVisibility(VISIBLE);
                    }
                })
                .start();
    }

    /**
     * Same slide-in as showSettings, for the speed panel.
     */
    private void showSpeedPanel() {
        speedPanel.animate()
                .translationX(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        speedPanel.setVisibility(VISIBLE);
                    }
                })
                .start();
    }

    /**
     * Lets the wrapper handle full screen based on the video size, using the activity found in the
     * context chain.
     */
    private void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        controlWrapper.toggleFullScreenByVideoSize(activity);
    }

    /**
     * Formats with at most two decimals, cutting off rather than rounding and dropping trailing
     * zeros: 1.43f gives 1.43, 2.0f gives 2 and 1.439f gives 1.43.
     */
    private String formatFloat(Float value) {
        DecimalFormat df = new DecimalFormat("0.##");
        df.setRoundingMode(RoundingMode.FLOOR);
        // toString gives the shortest decimal form of the float, so 1.43f becomes exactly 1.43 in
        // BigDecimal. Built from the float's binary value it would be slightly below 1.43, and
        // FLOOR would print 1.42.
        return df.format(new BigDecimal(value.toString())); // 去除尾随零
    }

    /**
     * 是否自动隐藏控制栏
     * <p>
     * Whether control the controller bar hide or show automatically.
     */
    private boolean autoHideEnabled = true;

    /**
     * Shows the controls and starts the fade-out timer, so they hide again on their own.
     */
    public void showControls() {
        controlWrapper.show();
        controlWrapper.startFadeOut();
    }

    /**
     * Makes the given label the only visible one of the eight colour labels, marking the chosen
     * colour.
     */
    private void selectColorText(TextView selected) {
        // 先隐藏所有文本
        color_text_1.setVisibility(GONE);
        color_text_2.setVisibility(GONE);
        color_text_3.setVisibility(GONE);
        color_text_4.setVisibility(GONE);
        color_text_5.setVisibility(GONE);
        color_text_6.setVisibility(GONE);
        color_text_7.setVisibility(GONE);
        color_text_8.setVisibility(GONE);
        // 显示指定的选中文本
        selected.setVisibility(VISIBLE);
    }

    // 监听滑块值的变化
    @SuppressLint("RestrictedApi")
    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // Every slider change goes into the shared settings and is saved; danmu sliders also post
        // an event carrying the value. Show area 20 is displayed as unlimited and any other value
        // as a line count.
        int id = slider.getId();
        if (id == R.id.showAreaSlider) {
            if (value == 20) {
                dm_showArea_text.setText("不限制");
            } else {
                dm_showArea_text.setText(value + "行");
            }
            App.getPlayerSettingInfo().showArea = value;
            App.savePlayerSettingInfo(App.getPlayerSettingInfo());
            EventBus.getDefault().post(new MessageEvent(8014, value));
        } else if (id == R.id.alphaSlider) {
            // Alpha is shown as a percentage: 0.5 shows 50%, and the cast truncates, so 0.555
            // shows 55%.
            dm_alpha_text.setText((int) (value * 100) + "%");
            App.getPlayerSettingInfo().alpha = value;
            App.savePlayerSettingInfo(App.getPlayerSettingInfo());
            EventBus.getDefault().post(new MessageEvent(8015, value));
        } else if (id == R.id.speedSlider) {
            // Speed is shown as a share of 4.0: the reset value 2.45 gives 61.25, shown as 61%.
            float fullSpeedValue = 4.0f;
            float percentage = 100.0f * value / fullSpeedValue;
            dm_speed_text.setText((int) (percentage) + "%");
            App.getPlayerSettingInfo().speed = value;
            Log.e(logTag, "onValueChange: speed" + value);
            App.savePlayerSettingInfo(App.getPlayerSettingInfo());
            EventBus.getDefault().post(new MessageEvent(8017, value));
        } else if (id == R.id.sizeSlider) {
            dm_size_text.setText(formatFloat(value));
            App.getPlayerSettingInfo().size = value;
            Log.e(logTag, "onValueChange: value" + value);
            App.savePlayerSettingInfo(App.getPlayerSettingInfo());
            EventBus.getDefault().post(new MessageEvent(8016, value));
        } else if (id == R.id.borderSlider) {
            dm_border_text.setText(formatFloat(value));
            App.getPlayerSettingInfo().border = value;
            Log.e(logTag, "onValueChange: border" + value);
            App.savePlayerSettingInfo(App.getPlayerSettingInfo());
            EventBus.getDefault().post(new MessageEvent(8018, value));
        } else if (id == R.id.skip_after_time) {
            // Skip times are stored as whole seconds, truncating the slider value, and shown with
            // an S suffix; they are saved without posting an event.
            App.getPlayerSettingInfo().afterTime = (int) value;
            after_time.setText(App.getPlayerSettingInfo().afterTime + "S");
            App.savePlayerSettingInfo(App.getPlayerSettingInfo());
        } else if (id == R.id.skip_top_time) {
            App.getPlayerSettingInfo().topTime = (int) value;
            top_after_time.setText(App.getPlayerSettingInfo().topTime + "S");
            App.savePlayerSettingInfo(App.getPlayerSettingInfo());
        }
    }

    /**
     * Radio buttons 1, 2 and 3 set scale type 0, 3 or 5 in the shared settings and post 8007,
     * which onAllEvent passes to setScreenScaleType. Other ids, such as those from toolbarGroup,
     * are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.radio_button_1) {
            App.getPlayerSettingInfo().scaleTypes = 0;
            EventBus.getDefault().post(new MessageEvent(8007, 0));
        } else if (checkedId == R.id.radio_button_2) {
            App.getPlayerSettingInfo().scaleTypes = 3;
            EventBus.getDefault().post(new MessageEvent(8007, 3));
        } else if (checkedId == R.id.radio_button_3) {
            App.getPlayerSettingInfo().scaleTypes = 5;
            EventBus.getDefault().post(new MessageEvent(8007, 5));
        }
    }

    /**
     * 手机电池状态改变广播接收器
     * 用于接收系统发出的相关广播
     */
    private static class BatteryReceiver extends BroadcastReceiver {

        /**
         * The battery icon; its drawable level is set to the battery percentage.
         */
        private final ImageView levelImage;

        public BatteryReceiver(ImageView levelImage) {
            this.levelImage = levelImage;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            // level and scale come from the battery broadcast's extras, with integer division:
            // level 45 of scale 100 gives 45, and level 3 of scale 4 gives 75.
            int level = extras.getInt("level");
            int scale = extras.getInt("scale");
            int percentage = level * 100 / scale;
            levelImage.getDrawable().setLevel(percentage);
        }
    }

    /**
     * Wires the url list. Tapping a row marks it, unmarks the previous row and records the first
     * index ever left in lastUrlIndex, then posts 9000 with the play list and 8004 with the tapped
     * index.
     */
    private void initUrlList() {


        urlAdapter = new CmsTransformAdapter(urlList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        urlRecycler.setLayoutManager(linearLayoutManager);
        urlRecycler.setAdapter(urlAdapter);
        //往设置界面里面的url给与点击事件，点击了里面的url，也就是点击了选集的url。
        urlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取数据，要将其设置成选中状态
                StickyTitleAdapter.CmsDetailInfo.Url url = (StickyTitleAdapter.CmsDetailInfo.Url) adapter.getData().get(position);
                url.isSelect = true;
                adapter.notifyItemChanged(position);

                // The play list's currentPosition is updated before the comparison, even when the
                // same row is tapped again.
                playList.currentPosition = position;
                // Example: with currentUrlIndex 0, tapping row 3 marks row 3, unmarks row 0, sets
                // lastUrlIndex to 0 on the first switch only and makes 3 current. Tapping the
                // current row again only adds a toast and still posts both events.
                if (position != currentUrlIndex) {
                    if (!hasChangedUrl) {
                        lastUrlIndex = currentUrlIndex;

                        hasChangedUrl = true;
                    }

                    //这里是更新之前的选中按钮的状态
                    ((StickyTitleAdapter.CmsDetailInfo.Url) adapter.getData().get(currentUrlIndex)).isSelect = false;

                    adapter.notifyItemChanged(currentUrlIndex);

                    currentUrlIndex = position;


                } else {
                    BaseApplication.showToast("选中同一个播放地址了");
                }
                BaseApplication.showToast("开始播放:" + url.getName());
                EventBus.getDefault().post(new MessageEvent(9000, playList));
                EventBus.getDefault().post(new MessageEvent(8004, position));
            }
        });

        //这里设置初始选中位置
        linearLayoutManager.scrollToPositionWithOffset(currentUrlIndex, 0);

    }

    /**
     * Slides the danmu input panel down by its height over 200 ms with acceleration and sets it
     * GONE at the end; showDanmuInput starts again from that offset.
     */
    private void hideDanmuInput() {
        // 动画结束后隐藏
        danmuInputPanel.animate()
                .translationY(danmuInputPanel.getHeight())  // 向下移出屏幕
                .setDuration(200)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        danmuInputPanel.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    /**
     * Same 340dp, 300 ms slide-out as the other side panels, ending INVISIBLE, for the url list
     * panel.
     */
    private void hideTransformPanel() {
        transformPanel.animate()
                .translationX(PlayerUtils.dp2px(getContext(), 340))  // Slide out to the right
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        transformPanel.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * Same slide-out, ending INVISIBLE, for the danmu settings panel.
     */
    private void hideDanmuSettings() {
        danmuSettingsPanel.animate()
                .translationX(PlayerUtils.dp2px(getContext(), 340))  // Slide out to the right
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        danmuSettingsPanel.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * Closes every side panel and returns true when at least one was visible, so a back press can
     * be used up by closing panels; false means none was open. The danmu input panel is not part
     * of this check.
     */
    public boolean getHideSettingBack() {
        if (speedPanel.getVisibility() == VISIBLE || skipPanel.getVisibility() == VISIBLE || danmuSettingsPanel.getVisibility() == VISIBLE || settingsPanel.getVisibility() == VISIBLE || scalePanel.getVisibility() == VISIBLE || transformPanel.getVisibility() == VISIBLE) {
            hideScalePanel();
            hideTransformPanel();
            hideSettingsPanel();
            hideDanmuSettings();
            hideSkipPanel();
            hideSpeedPanel();
            return true;
        }
        return false;
    }


    /**
     * Runs on the main thread for each MessageEvent. Each code casts the payload to its own type,
     * so posters must send a float for 8008 and 9001, a boolean for 8009, an int for 8007 and a
     * Long for 7001, or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllEvent(MessageEvent messageEvent) {
        Object messageEventObject = messageEvent.object;

        switch (messageEvent.message) {
            case 8008:
                float rotation = (float) messageEventObject;
                controlWrapper.setRotation(rotation);
                break;
            case 9001:
                float speed = (float) messageEventObject;
                controlWrapper.setSpeed(speed);
                break;
            case 8009:
                boolean mute = (boolean) messageEventObject;
                controlWrapper.setMute(mute);
                break;
            case 8007:

                int scale = (int) messageEventObject;
                controlWrapper.setScreenScaleType(scale);
                break;
            // 8005 has two forms. An Integer moves the selection in the url list without replacing
            // data; any other payload is taken as a new play list.
            case 8005:
                if (messageEventObject instanceof Integer) {
                    //如果event传过来的object是标识位置的integer，那么走主页面的更新ui方法
                    //此过程仅为切换选中位置而已。
                    int position = (int) messageEventObject;
                    StickyTitleAdapter.CmsDetailInfo.Url url;
                    try {
                        // A position outside the list makes get throw; the exception is logged and
                        // handling of this event ends.
                        url = (StickyTitleAdapter.CmsDetailInfo.Url) urlAdapter.getData().get(position);
                    } catch (Exception e) {
                        Log.e("vod", "getActivityMsgEvent: " + e.getMessage());
                        return;
                    }
                    url.isSelect = true;
                    urlAdapter.notifyItemChanged(position);

                    playList.currentPosition = position;
                    // This path marks the new row, unmarks the old one and scrolls to it, but
                    // leaves lastUrlIndex as it was.
                    if (position != currentUrlIndex) {
                        if (!hasChangedUrl) {

                            hasChangedUrl = true;
                        }

                        //这里是更新之前的选中按钮的状态
                        ((StickyTitleAdapter.CmsDetailInfo.Url) urlAdapter.getData().get(currentUrlIndex)).isSelect = false;

                        urlAdapter.notifyItemChanged(currentUrlIndex);

                        currentUrlIndex = position;


                    }
                    urlRecycler.scrollToPosition(currentUrlIndex);
                    break;
                }


                playList = (StickyTitleAdapter.CmsDetailInfo.VodPlayList) messageEventObject;
                // An empty url list returns before setNewData, so the adapter keeps its previous
                // rows.
                if (playList.getUrls().size() == 0) {
                    return;
                }
                //这里属于是设置了新数据，于是直接设置进去
                urlAdapter.setNewData(playList.getUrls());
                urlRecycler.scrollToPosition(playList.currentPosition);
                break;

            case 7001:
                // The Long payload is a count of minutes, shown in the ad countdown label.
                long countdownMinutes = (Long) messageEventObject;
                tvAdCountdown.setText(countdownMinutes + "分钟后看广告");
                break;
            default:
                break;
        }

    }

    /**
     * 注册电量广播
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag ensures the receiver is registered only once while attached; it is released
        // when the view is detached. Battery-changed is a sticky broadcast, so the current level
        // arrives right after registering.
        if (receiverRegistered) {
            return;
        }
        getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        receiverRegistered = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering only after a registration avoids the IllegalArgumentException that
        // unregisterReceiver throws for a receiver that is not registered.
        if (receiverRegistered) {
            getContext().unregisterReceiver(batteryReceiver);
            receiverRegistered = false;
        }
    }


    /**
     * Switch changes update the shared settings and post 8010 for mirroring, 8009 for mute and
     * 8011 for gravity full screen. Of these, only 8009 is handled in onAllEvent here, where it
     * calls setMute.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();

        if (id == R.id.mirror_select) {
            App.getPlayerSettingInfo().mirrorImage = isChecked;
            EventBus.getDefault().post(new MessageEvent(8010, isChecked));
        } else if (id == R.id.mute_select) {
            App.getPlayerSettingInfo().mute = isChecked;
            EventBus.getDefault().post(new MessageEvent(8009, isChecked));
        } else if (id == R.id.mirror_induction) {
            App.getPlayerSettingInfo().gravityFullScreen = isChecked;
            EventBus.getDefault().post(new MessageEvent(8011, isChecked));
        }
    }

    /**
     * Keeps the play list for later selection changes and replaces the url list's rows with its
     * urls; a null list would fail on getUrls.
     */
    public void setPlayerInfo(StickyTitleAdapter.CmsDetailInfo.VodPlayList playList) {
        this.playList = playList;
        urlAdapter.setNewData(playList.getUrls());
    }

    /**
     * The title is visible only in full screen; in windowed mode it stays INVISIBLE.
     */
    public void setTitle(String titleText) {
        title.setText(titleText);
    }

    public interface VideoControlListener {

    }
}
