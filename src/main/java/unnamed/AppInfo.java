/*
 * Holds one app entry's name, link and icon link, filled through setters while a downloaded app
 * list is parsed; no getters are declared.
 */
package unnamed;

public class AppInfo {

    private String iconLink;
    private String applicationName;
    private String applicationLink;

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setApplicationLink(String applicationLink) {
        this.applicationLink = applicationLink;
    }
}
