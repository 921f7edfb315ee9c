/*
 * Mutable holder for a version name, version code, update URL and integer status. Each value can
 * be read or written directly through its public field or through its getter and setter.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.model;

public class UpdateModel {

    public String versionName;
    public int versionCode;
    public String updateUrl;
    /**
     * Stays 0 until setStatus or a direct field write changes it.
     */
    public int status=0;

    public String getVersionName() {
        return versionName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getStatus() {
        return status;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
