/*
 * Carries app version details: the installed version and code, the current version and code, an
 * update flag, package address, target version and message, a force-update flag, a maintenance
 * flag with its message, and an isOk flag. Every field is public and has a getter and setter.
 */
package com.fenlerix.reverse.reverseinvoice.Model;

public class model_app_info {
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * The versions and codes are Strings, so comparing them compares text: for example, "10" sorts
     * before "9".
     */
    public String appVersion;     public String appCode;    public String current_version;    public String current_version_code;    public boolean  update_available;     public String  update_package_address;

    public String getCurrent_version() {
        return current_version;
    }

    public void setCurrent_version(String current_version) {
        this.current_version = current_version;
    }

    public String getCurrent_version_code() {
        return current_version_code;
    }

    public void setCurrent_version_code(String current_version_code) {
        this.current_version_code = current_version_code;
    }

    public boolean isUpdate_available() {
        return update_available;
    }

    public void setUpdate_available(boolean update_available) {
        this.update_available = update_available;
    }

    public String getUpdate_package_address() {
        return update_package_address;
    }

    public void setUpdate_package_address(String update_package_address) {
        this.update_package_address = update_package_address;
    }

    public String getUpdate_to_version() {
        return update_to_version;
    }

    public void setUpdate_to_version(String update_to_version) {
        this.update_to_version = update_to_version;
    }

    public String getUpdate_msg() {
        return update_msg;
    }

    public void setUpdate_msg(String update_msg) {
        this.update_msg = update_msg;
    }

    public boolean isForce_update() {
        return force_update;
    }

    public void setForce_update(boolean force_update) {
        this.force_update = force_update;
    }

    public boolean isInMain() {
        return isInMain;
    }

    public void setInMain(boolean inMain) {
        isInMain = inMain;
    }

    public String getMaintain_Message() {
        return Maintain_Message;
    }

    public void setMaintain_Message(String maintain_Message) {
        Maintain_Message = maintain_Message;
    }

    /**
     * The boolean fields isInMain and isOk share their names with their getters, and their setters
     * drop the "is" prefix (setInMain, setOk). Unset booleans default to false.
     */
    public String update_to_version;    public String  update_msg;     public boolean force_update;     public boolean  isInMain;     public String Maintain_Message;     public boolean isOk;

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }


}
