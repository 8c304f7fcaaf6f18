// Stand-in for Umeng Share's UMWeb (com.umeng.umsdk:share-core, not served): the link a share carries.
package com.umeng.socialize.media;

/**
 * Drops the URL it is given, which Umeng's UMWeb keeps.
 */
public class UMWeb {
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
