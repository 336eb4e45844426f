/*
 * Signs in by user name alone. An empty or blank name stops at a toast; otherwise the trimmed name
 * goes to the lvdou login call. A success code stores the user and closes the screen, any other
 * code shows the server's message, and a failure or error shows one fixed toast.
 */
package cc.fenvatec.ui;

import android.widget.EditText;

import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.UserInfo;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;

import com.jvzynb.tpd.R;
import com.uex.robot.core.net.RestClient;

import java.util.HashMap;

/** Sign-in with a user name; the signed-in user becomes App.loginUser. */
public class LoginAc extends BaseActivity {
    private EditText nameEdit;

    @Override
    protected int intView() {
        return R.layout.ac_login;
    }

    @Override
    protected void initData() {
        // The field is filled here because login reads it when the button is tapped.
        nameEdit = findViewById(R.id.et_user_name);
    }

    @Override
    protected void initSubViews() {
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        // Trimming first makes a name of only spaces count as empty: "  " becomes "" and no
        // request is sent.
        String name = nameEdit.getText().toString().trim();
        if (name.isEmpty()) {
            BaseApplication.showToast("请输入用户名");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_name", name);
        RestClient.builder().url("/lvdou_api.php/v1.user/login").params(params).success(new IHttpCallBack<IResponse<UserInfo>>() {
            @Override
            public void onSuccess(IResponse<UserInfo> data) {
                if (data.isSuccess()) {
                    App.loginUser = data.data;
                    BaseApplication.showToast("登录成功");
                    // finish runs only on success, so a rejected name leaves the screen open for
                    // another try.
                    finish();
                } else {
                    BaseApplication.showToast(data.message);
                }
            }
        }).failure(() -> BaseApplication.showToast("登录失败"))
                .error((code, msg) -> BaseApplication.showToast("登录失败")).build().request();
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {
    }
}
