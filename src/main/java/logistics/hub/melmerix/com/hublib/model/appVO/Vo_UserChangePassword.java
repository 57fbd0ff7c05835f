package logistics.hub.melmerix.com.hublib.model.appVO;

public class Vo_UserChangePassword {

    private String webKey;

    private String oldPassword;

    private String newPassword;

    public String getWebKey() {
        return webKey;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
