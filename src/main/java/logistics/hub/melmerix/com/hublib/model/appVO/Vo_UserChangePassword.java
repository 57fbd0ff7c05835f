/*
 * Carries a web key string and old and new password strings, each with a getter and setter.
 * Nothing here compares the two passwords or validates either one.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

public class Vo_UserChangePassword {

    private String webKey;

    private String oldPassword;

    private String newPassword;

    public String getWebKey() {
        return webKey;
    }

    public void setWebKey(String webKey) {
        this.webKey = webKey;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
