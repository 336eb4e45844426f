/*
 * Popup that lists UPnP devices and lets the user pick one. onCreate binds ClingUpnpService, and
 * once it connects the Cling manager gets a registry listener. That listener's DeviceListener adds
 * and removes adapter entries on the UI thread, while a handler also rebuilds the whole list from
 * the manager every 10 seconds. Picking a device records it as selected in the manager, closes the
 * popup and posts a MessageEvent. A broadcast receiver turns transport-state intents into handler
 * messages that update ClingPlayControl and show toasts, and onDestroy undoes the binding,
 * receiver and callbacks and destroys the shared manager and device list.
 */
package cc.fenvatec.toupin.dlan;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.fenvatec.bean.MessageEvent;

import com.jvzynb.tpd.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.nesp.android.cling.control.ClingPlayControl;
import com.nesp.android.cling.entity.ClingDevice;
import com.nesp.android.cling.entity.IDevice;
import com.nesp.android.cling.listener.DeviceListChangedListener;
import com.nesp.android.cling.service.ClingUpnpService;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;

import np.NPFog;

public class DlanListPopBack extends CenterPopupView {
    private static final String TAG = "DlanListPopBack";
    private ListView mDeviceList;
    private View cancle;
    private View help;
    public static final int PLAY_ACTION = NPFog.d(300);
    public static final int PAUSE_ACTION = NPFog.d(303);
    public static final int STOP_ACTION = NPFog.d(302);
    public static final int TRANSITIONING_ACTION = NPFog.d(297);
    public static final int ERROR_ACTION = NPFog.d(296);
    public static final int GET_POSITION_INFO_ACTION = NPFog.d(296);
    private SwipeRefreshLayout mRefreshLayout;
    private ArrayAdapter<ClingDevice> mDevicesAdapter;
    private SeekBar mSeekVolume;
    private Switch mSwitchMute;
    private SeekBar mSeekProgress;
    private TextView mTVSelected;

    private BroadcastReceiver mTransportStateBroadcastReceiver;
    /**
     * Built with the no-argument Handler constructor, so it handles messages on the looper of the
     * thread that constructs the popup.
     */
    private Handler mHandler = new PlaybackHandler();
    private Context mContext;

    /**
     * Drives the periodic device refresh; onDestroy clears all its callbacks, which ends the loop.
     */
    private Handler mHandler2 = new Handler();
    /**
     * Self-rescheduling refresh: the first run is 2 s after onCreate, then each run posts the next
     * one 10 s later until the pending callback is removed.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            refreshDeviceList();
            mHandler2.postDelayed(this, 10000);//每隔10s循环执行run方法
        }
    };
    public DlanListPopBack(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dlan_ui_device_pop_layout;
    }

    /**
     * Holds the playback state set by PlaybackHandler: 1 for the playing broadcast, 2 for paused
     * and 3 for stopped.
     */
    private ClingPlayControl mClingPlayControl = new ClingPlayControl();
    
    @Override
    protected void onCreate() {
        super.onCreate();

        mDeviceList = findViewById(NPFog.d(R.id.bold));
        cancle =  findViewById(NPFog.d(R.id.btn_listitem_creative));
        help =  findViewById(NPFog.d(R.id.btn_close));


        // The adapter must exist before initListeners and bindServices, because the device
        // callbacks and the periodic refresh both write into it.
        mDevicesAdapter = new cc.fenvatec.adapter.cms.DevicesAdapter(mContext);
        mDeviceList.setAdapter(mDevicesAdapter);


        cancle.setOnClickListener(new CancelClickListener(this));

        // Listeners are installed before binding so that mBrowseRegistryListener already has its
        // DeviceListener when onServiceConnected adds it to the registry.
        initListeners();

        bindServices();

        // Registered here because onDestroy unregisters it unconditionally; skipping this would
        // make that call throw.
        registerReceivers();
        //开始刷新设备列表
        mHandler2.postDelayed(runnable, 2000);  // 延时2秒，开始执行runnable
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        // Pending callbacks are removed first so that no refresh runs after the manager and device
        // list are destroyed below.
        mHandler2.removeCallbacksAndMessages(null);   // 回收资源
        mHandler.removeCallbacksAndMessages(null);   // 回收资源
        mContext.unbindService(mUpnpServiceConnection);
        mContext.unregisterReceiver(mTransportStateBroadcastReceiver);
        com.nesp.android.cling.service.manager.ClingManager.getInstance().destroy();
        com.nesp.android.cling.entity.ClingDeviceList.getInstance().destroy();
    }

    /**
     * Maps the four actions registered in registerReceivers to messages 161 to 164 in the same
     * order; any other action is ignored.
     */
    private class TransportStateReceiver extends BroadcastReceiver {
        @Override
        public void  onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e(TAG, "Receive playback intent:" + action);
            if ("com.example.androidupnpdemo.action.playing".equals(action)) {
                mHandler.sendEmptyMessage(161);
            } else if ("com.example.androidupnpdemo.action.paused_playback".equals(action)) {
                mHandler.sendEmptyMessage(162);
            } else if ("com.example.androidupnpdemo.action.stopped".equals(action)) {
                mHandler.sendEmptyMessage(163);
            } else if ("com.example.androidupnpdemo.action.transitioning".equals(action)) {
                mHandler.sendEmptyMessage(164);
            }

        }
    }

    /**
     * Each case logs; 161 to 163 store states 1 to 3 in mClingPlayControl, 161 and 164 also show a
     * toast, and 165 shows a failure toast.
     */
    private final class PlaybackHandler extends Handler {

        @Override
        public void  handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 161:
                    Log.i(TAG, "Execute PLAY_ACTION");
                    Toast.makeText(mContext, "正在投放", Toast.LENGTH_SHORT).show();
                    mClingPlayControl.setCurrentState(1);
                    break;

                case 162:
                    Log.i(TAG, "Execute PAUSE_ACTION");
                    mClingPlayControl.setCurrentState(2);
                    break;

                case 163:
                    Log.i(TAG, "Execute STOP_ACTION");
                    mClingPlayControl.setCurrentState(3);
                    break;

                case 164:
                    Log.i(TAG, "Execute TRANSITIONING_ACTION");
                    Toast.makeText(mContext, "正在连接", Toast.LENGTH_SHORT).show();
                    break;

                case 165:
                    Log.e(TAG, "Execute ERROR_ACTION");
                    Toast.makeText(mContext, "投放失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    }



    private ServiceConnection mUpnpServiceConnection = new ServiceConnection(){

        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.e(TAG, "mUpnpServiceConnection onServiceConnected");
            // The binder must be a ClingUpnpService.LocalBinder, or this cast throws.
            ClingUpnpService localService = ((ClingUpnpService.LocalBinder) service).getService();
            com.nesp.android.cling.service.manager.ClingManager clingManager = com.nesp.android.cling.service.manager.ClingManager.getInstance();
            clingManager.setUpnpService(localService);
            clingManager.setDeviceManager(new com.nesp.android.cling.service.manager.DeviceManager());
            // The listener is added before searchDevices so that devices found by the search are
            // reported to DeviceListener.
            clingManager.getRegistry().addListener(mBrowseRegistryListener);
            clingManager.searchDevices();
        }

        public void onServiceDisconnected(ComponentName className) {
            Log.e(TAG, "mUpnpServiceConnection onServiceDisconnected");
            // Only the service reference is cleared; the device manager and registry listener set
            // on connect stay in place.
            com.nesp.android.cling.service.manager.ClingManager.getInstance().setUpnpService(null);
        }
    };

    private com.nesp.android.cling.listener.BrowseRegistryListener mBrowseRegistryListener = new com.nesp.android.cling.listener.BrowseRegistryListener();

    private void initListeners() {
        mDeviceList.setOnItemClickListener(new DeviceItemClickListener(this));

        mBrowseRegistryListener.setOnDeviceListChangedListener(new DeviceListener());
    }

    // Keeps the device adapter in sync; adapter changes are posted to the UI thread
    final class DeviceListener implements DeviceListChangedListener {
        /**
         * The context given to the constructor must be an Activity, because this cast is how the
         * task reaches the UI thread.
         */
        @Override
        public void onDeviceAdded(IDevice device) {
            ((Activity) mContext).runOnUiThread(new AddDeviceTask(this, device));
        }

        @Override
        public void  onDeviceRemoved(IDevice device) {
            ((Activity) mContext).runOnUiThread(new RemoveDeviceTask(this, device));
        }

        /**
         * Devices are cast to ClingDevice here and in addDevice, so any other IDevice
         * implementation would throw.
         */
        void  removeDevice(IDevice device) {
            mDevicesAdapter.remove((ClingDevice) device);
        }

        void  addDevice(IDevice device) {
            mDevicesAdapter.add((ClingDevice) device);
        }
    }

    private void bindServices() {
        Intent intent = new Intent(mContext, ClingUpnpService.class);
        // BIND_AUTO_CREATE starts the service if needed; the result arrives later through
        // mUpnpServiceConnection.
        mContext.bindService(intent, mUpnpServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void registerReceivers() {
        mTransportStateBroadcastReceiver = new TransportStateReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.androidupnpdemo.action.playing");
        intentFilter.addAction("com.example.androidupnpdemo.action.paused_playback");
        intentFilter.addAction("com.example.androidupnpdemo.action.stopped");
        intentFilter.addAction("com.example.androidupnpdemo.action.transitioning");
        mContext.registerReceiver(mTransportStateBroadcastReceiver, intentFilter);
    }

    /**
     * Copies the manager's current devices into ClingDeviceList and, when that collection is not
     * null, replaces the adapter contents with it. A null collection is still passed to
     * setClingDeviceList but leaves the adapter unchanged.
     */
    private void refreshDeviceList()
    {
        Collection<ClingDevice> deviceList = com.nesp.android.cling.service.manager.ClingManager.getInstance().getDevices();
        com.nesp.android.cling.entity.ClingDeviceList.getInstance().setClingDeviceList(deviceList);

        if (deviceList != null) {
            mDevicesAdapter.clear();
            mDevicesAdapter.addAll(deviceList);
        }
    }


    public void onDeviceItemClick(AdapterView parent, View view, int position, long id) {

        selectDevice(parent, view, position, id);
    }

    private void  selectDevice(AdapterView parent, View view, int position, long id) {
        ClingDevice device = mDevicesAdapter.getItem(position);

        // A null entry ends the selection without changing the manager.
        if (com.nesp.android.cling.util.Utils.isNull(device)) {
            return;
        }

        // The device is recorded as selected even if it wraps no underlying device, but only one
        // that does closes the popup and posts the event.
        com.nesp.android.cling.service.manager.ClingManager.getInstance().setSelectedDevice(device);

        if (com.nesp.android.cling.util.Utils.isNull(device.getDevice())) {
            return;
        }
        dismiss();

        // Subscribers on the default EventBus learn of the selection through a MessageEvent with
        // code 9004 and flag true.
        EventBus.getDefault().post(new MessageEvent(9004, true));
    }

    public void onCancelClick(View view) {
        dismissPopup(view);
    }

    /**
     * The view argument is unused; cancelling only dismisses the popup.
     */
    private void  dismissPopup(View view) {
        dismiss();
    }
}
