package com.velvirix.park.model;

import com.velvirix.park.util.DataUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A category button: its title and picture.
 */
public class BtnModel {
    public final String title;
    public final String image;

    public BtnModel(String title, String image) {
        this.title = title;
        this.image = image;
    }

    /** The category row: one button per category of the data, in its order, with its first picture. */
    public static List<BtnModel> getType() {
        List<BtnModel> row = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (DataModel model : DataUtils.loadAll()) {
            if (seen.add(model.getType())) {
                row.add(new BtnModel(model.getType(), model.getImg()));
            }
        }
        return row;
    }
}
