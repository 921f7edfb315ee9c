/*
 * Immutable holder for one listed app, with its name, link and icon string set once in the
 * constructor and read through getters.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.model;

/**
 * One entry of the other-apps list: its name, store link and icon path.
 */
public class AppsModel {

    private String name;
    private String link;
    private String icon;

    public AppsModel(String name, String link, String icon) {
        this.name = name;
        this.link = link;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }
}
