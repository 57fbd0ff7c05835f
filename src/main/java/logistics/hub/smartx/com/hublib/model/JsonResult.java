package logistics.hub.smartx.com.hublib.model;

/**
 * The envelope of every server reply: {success, errorCode, errorConsole, data}. Each subclass
 * declares its own data field with the type the reply carries.
 */
public class JsonResult<T> {

    private boolean success;

    private String errorCode;

    private String errorConsole;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorConsole() {
        return errorConsole;
    }

    public void setErrorConsole(String errorConsole) {
        this.errorConsole = errorConsole;
    }
}
