/*
 * Adapts ObservableValue's change callback to MRAID state handling: each JSONObject reported is
 * handed, together with the target state fixed at construction, to the static
 * MraidHost.MraidState.onValueChange.
 */
package com.sigmob.sdk.mraid2;

import org.json.JSONObject;

/**
 * 将值变更转发给MRAID状态对象
 */
public final class JsonValueForwarder implements ObservableValue.ValueChangeListener {
    public final MraidHost.MraidState target;  // MRAID状态目标对象

    /**
     * 构造函数：初始化转发目标
     * @param target MRAID状态目标对象
     */
    public JsonValueForwarder(MraidHost.MraidState target) {
        this.target = target;
    }

    /**
     * 值变更回调（转发到JSON处理目标）
     * @param json 变更后的JSON值
     */
    @Override
    public final void valueChange(JSONObject json) {
        MraidHost.MraidState.onValueChange(target, json);  // 调用目标对象的处理方法
    }
}
