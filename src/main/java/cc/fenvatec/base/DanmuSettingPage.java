/*
 * Edits the bullet-comment (danmu) settings with five sliders: display area, opacity, speed, size
 * and border. initView binds the sliders and their labels and registers this fragment as each
 * slider's change listener. initData then moves the saved values onto the sliders. Each change
 * that reaches onValueChange updates the slider's label, stores the value in the shared
 * PlayerSettingInfo, saves it and posts a MessageEvent so other listeners can apply it. The reset
 * button writes defaults and sets them on the sliders through the same path.
 */
package cc.fenvatec.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.PlayerSettingInfo;

import com.google.android.material.slider.Slider;
import com.jvzynb.tpd.R;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import np.NPFog;

public class DanmuSettingPage extends BaseFragment implements Slider.OnChangeListener{
    private Slider showAreaSlider;
    private Slider alphaSlider;
    private Slider speedSlider;
    private Slider sizeSlider;

    private Slider borderSlider;
    private TextView showAreaText;
    private TextView alphaText;
    private TextView speedText;
    private TextView sizeText;
    private TextView borderText;
    private TextView resetButton;

    /**
     * Log tag used by the speed, size and border branches of onValueChange.
     */
    private String tag = "VideoSettingPlaySettingPage";
    public DanmuSettingPage(Context context) {
        super(context);
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent event) {

    }  private String formatFloat(Float value) {
        // The Float's own decimal text is truncated to two decimals, so 1.43f prints "1.43", 1.919f
        // prints "1.91" and 2.0f prints "2" because trailing zeros are dropped.
        DecimalFormat df = new DecimalFormat("0.##"); // 创建DecimalFormat对象，最多保留两位小数
        df.setRoundingMode(RoundingMode.FLOOR); // 设置取整方式为向下取整
        // The BigDecimal is built from the Float's text, not from its binary value. The float
        // nearest 1.43 is slightly below it, so flooring the binary value would print 1.42.
        return df.format(new BigDecimal(value.toString())); // 返回格式化后的字符串表示
    }
    /**
     * A setValue that changes a slider fires onValueChange with fromUser false, so loading the
     * settings also redraws the labels, saves them again and posts their events.
     */
    private void applySettingsToSliders() {
        PlayerSettingInfo settings = App.getPlayerSettingInfo();
        // 将当前设置值设置到对应的Slider中
        showAreaSlider.setValue(settings.showArea);
        alphaSlider.setValue(settings.alpha);
        speedSlider.setValue(settings.speed);
        sizeSlider.setValue(settings.size);
        borderSlider.setValue(settings.border);
    }
    @Override
    public void initData() {
        super.initData();
        // Runs after initView, because the sliders it sets are bound there.
        applySettingsToSliders();
    }
    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.video_setting_play_setting_page_danmu, null);
        // Each slider reports to this fragment, and onValueChange tells them apart by id.
        showAreaSlider = view.findViewById(NPFog.d(R.id.radio_group));
        showAreaSlider.addOnChangeListener(this);
        alphaSlider = view.findViewById(NPFog.d(R.id.iv_listitem_icon));
        alphaSlider.addOnChangeListener(this);
        speedSlider = view.findViewById(NPFog.d(R.id.scrollIndicatorUp));
        speedSlider.addOnChangeListener(this);
        sizeSlider = view.findViewById(NPFog.d(R.id.rm_video_resource));
        sizeSlider.addOnChangeListener(this);
        borderSlider = view.findViewById(NPFog.d(R.id.device_id));
        borderSlider.addOnChangeListener(this);

        showAreaText = view.findViewById(NPFog.d(R.id.radio_express2));
        alphaText = view.findViewById(NPFog.d(R.id.iv_listitem_express));
        speedText = view.findViewById(NPFog.d(R.id.scrollIndicatorDown));
        sizeText = view.findViewById(NPFog.d(R.id.rm_devices));
        borderText = view.findViewById(NPFog.d(R.id.design_menu_item_text));

        resetButton = view.findViewById(NPFog.d(R.id.rm_hala_video));
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复默认
                App.getPlayerSettingInfo().danmuEnable = true;
                App.getPlayerSettingInfo().showArea = 20;
                App.getPlayerSettingInfo().alpha = 1;
                App.getPlayerSettingInfo().speed = 2.45f;
                App.getPlayerSettingInfo().size = 1.43f;
                App.getPlayerSettingInfo().border = 1.91f;
                App.savePlayerSettingInfo(App.getPlayerSettingInfo());
                PlayerSettingInfo settings = App.getPlayerSettingInfo();
                // A slider already at its default fires no change, so nothing is posted for it.
                showAreaSlider.setValue(settings.showArea);
                alphaSlider.setValue(settings.alpha);
                speedSlider.setValue(settings.speed);
                sizeSlider.setValue(settings.size);
                borderSlider.setValue(settings.border);
                BaseApplication.showToast("已恢复");
            }
        });
        return view;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // Each branch sets the label text, stores and saves the value, then posts its own event
        // code with the value.
        switch (slider.getId()) {
            case R.id.showAreaSlider:
                if(value == 20) showAreaText.setText("不限制");  // 如果value等于20，设置文本为"不限制"
                else showAreaText.setText(value + "行");  // 否则设置文本为value+行
                App.getPlayerSettingInfo().showArea = value;  // 设置播放设置的showArea属性为value
                App.savePlayerSettingInfo(App.getPlayerSettingInfo()); // 保存修改后的播放设置
                //通知其它监听者
                EventBus.getDefault().post(new MessageEvent(8014, value));
                break;
            case R.id.alphaSlider:
                // For example, opacity 0.75 shows "75%".
                alphaText.setText((int) (100 * value) + "%");  // 设置alphaText的文本为value乘以100然后转换为百分比
                App.getPlayerSettingInfo().alpha = value;  // 设置播放设置的alpha属性为value
                App.savePlayerSettingInfo(App.getPlayerSettingInfo()); // 保存修改后的播放设置
                //通知其它监听者
                EventBus.getDefault().post(new MessageEvent(8015, value));
                break;
            case R.id.speedSlider:
                // The speed is shown as a share of 4. For example, the default 2.45 gives 245 / 4
                // = 61.25, shown as "61%".
                speedText.setText((int) (100 * value / 4) + "%");  // 设置speedText的文本为value乘以100再除以4，并转换为百分比
                App.getPlayerSettingInfo().speed = value;  // 设置播放设置的speed属性为value
                Log.e(tag, "onValueChange: speed" + value);
                App.savePlayerSettingInfo(App.getPlayerSettingInfo()); // 保存修改后的播放设置
                //通知其它监听者
                EventBus.getDefault().post(new MessageEvent(8017, value));
                break;
            case R.id.sizeSlider:
                // For example, the default size 1.43 shows "1.43".
                sizeText.setText(formatFloat(value));  // 设置sizeText的文本为value并最多保留两位小数
                App.getPlayerSettingInfo().size = value;  // 设置播放设置的size属性为value
                Log.e(tag, "onValueChange: value" + value);
                App.savePlayerSettingInfo(App.getPlayerSettingInfo()); // 保存修改后的播放设置
                //通知其它监听者
                EventBus.getDefault().post(new MessageEvent(8016, value));
                break;
            case R.id.borderSlider:
                borderText.setText(formatFloat(value));  // 设置borderText的文本为value并最多保留两位小数
                App.getPlayerSettingInfo().border = value;  // 设置播放设置的border属性为value
                Log.e(tag, "onValueChange: border" + value);
                App.savePlayerSettingInfo(App.getPlayerSettingInfo()); // 保存修改后的播放设置
                //通知其它监听者
                EventBus.getDefault().post(new MessageEvent(8018, value));
                break;
        }
    }
}
