/*
 * Public fields only, with no behaviour; any field may be null when not set.
 */
package cc.fenvatec.bean.response;

/** A live room: its cover, name, host's nickname and heat. */
public class RoomInfo {
    public String roomSrc;
    public String roomName;
    public String nickname;
    public String hn;
    public String avatar;
}
