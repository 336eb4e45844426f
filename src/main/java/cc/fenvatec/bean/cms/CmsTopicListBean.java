package cc.fenvatec.bean.cms;

/** The ask-for-update call's reply data. The app reads only the reply's code and msg. */
public class CmsTopicListBean {
}
