/*
 * A video row for BaseQuickAdapter's multi-type lists: getItemType picks the row's layout,
 * deserialization fills the other fields, and only collect and flowView can be changed afterwards.
 */
package cc.fenvatec.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VideoInfo implements MultiItemEntity {
    /**
     * Returned by getItemType; the multi-type adapter uses it to pick the layout registered for
     * this value.
     */
    private int itemType;
    private long vDetailId;
    private int vTypeId;
    /**
     * An int flag, not a boolean; 0 when absent.
     */
    private int isLive;
    private String vName;
    private String vArea;
    private String vLang;
    private String vBlurb;
    private String vActor;
    private String vRemake;
    private String vPic;
    private String vScore;
    private String vClass;
    private String creatTime;
    private String pic;
    private String name;
    private boolean collect;
    /**
     * Marked transient, so Gson and Java serialization skip it; it holds an object set at runtime
     * and is null after parsing.
     */
    private transient Object flowView;

    @Override
    public int getItemType() {
        return itemType;
    }

    public long getVDetailId() {
        return vDetailId;
    }

    public int getvTypeId() {
        return vTypeId;
    }

    public int getIsLive() {
        return isLive;
    }

    /**
     * getVName and getvName return the same field, as do getVScore and getvScore.
     */
    public String getVName() {
        return vName;
    }

    public String getvName() {
        return vName;
    }

    public String getvArea() {
        return vArea;
    }

    public String getvLang() {
        return vLang;
    }

    public String getvBlurb() {
        return vBlurb;
    }

    public String getVActor() {
        return vActor;
    }

    public String getvRemake() {
        return vRemake;
    }

    public String getVPic() {
        return vPic;
    }

    public String getVScore() {
        return vScore;
    }

    public String getvScore() {
        return vScore;
    }

    public String getvClass() {
        return vClass;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public Object getFlowView() {
        return flowView;
    }

    public void setFlowView(Object flowView) {
        this.flowView = flowView;
    }
}
