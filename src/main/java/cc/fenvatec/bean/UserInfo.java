/*
 * App.loginUser holds one while a user is signed in.
 */
package cc.fenvatec.bean;

/** The signed-in user. */
public class UserInfo {
    public int id;
    public String user_name;
}
