/*
 * Public mutable fields whose initialisers are the defaults; App stores the object as Gson JSON,
 * and keys missing from stored JSON keep these values.
 */
package cc.fenvatec.bean.cms;

/** The player's and danmu's settings; a new one holds the defaults that the resets restore. */
public class PlayerSettingInfo {
    public boolean danmuEnable = true;
    public boolean mirrorImage;
    public boolean mute;
    public boolean gravityFullScreen;
    public boolean topAfterEnable;
    public float showArea = 20;
    public float alpha = 1;
    public float speed = 2.45f;
    public float size = 1.43f;
    public float border = 1.91f;
    public int scaleTypes;
    public int speedPosition = 3;
    public int afterTime;
    public int topTime;
}
