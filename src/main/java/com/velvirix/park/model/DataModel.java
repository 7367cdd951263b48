package com.velvirix.park.model;

import java.io.Serializable;

/**
 * One picture of the data: its category, title and image. Serializable, so it travels in an
 * Intent.
 */
public class DataModel implements Serializable {
    private final String type;
    private final String title;
    private final String img;

    public DataModel(String type, String title, String img) {
        this.type = type;
        this.title = title;
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /** The image shown in lists. */
    public String getImg() {
        return img;
    }

    /** The full picture; the bundled placeholders serve as both. */
    public String getPath() {
        return img;
    }
}
