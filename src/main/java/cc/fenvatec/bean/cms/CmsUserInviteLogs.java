package cc.fenvatec.bean.cms;

/** The comment report call's reply data. The app reads only the reply's code and msg. */
public class CmsUserInviteLogs {
}
