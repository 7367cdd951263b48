package com.velvirix.park.util;

import com.velvirix.park.model.BrainsModel;
import com.velvirix.park.model.DataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import jaldanix.com.uxnmbrwvo.App;

import org.litepal.LitePal;

/**
 * The app's data, read from the files in its assets.
 */
public class DataUtils {

    /** Every picture of assets/images.txt, one "category|title|image" line each. */
    public static List<DataModel> loadAll() {
        List<DataModel> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open("images.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] fields = line.split("\\|");
                list.add(new DataModel(fields[0], fields[1], "file:///android_asset/" + fields[2]));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** The pictures of one category, in the data's order. */
    public static List<DataModel> getImages(String type) {
        List<DataModel> list = new ArrayList<>();
        for (DataModel model : loadAll()) {
            if (model.getType().equals(type)) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Every question in id order. The store is filled once from assets/brains.txt, one
     * "question|answer" a line, when its table is still empty.
     */
    public static List<BrainsModel> getBrains() {
        if (LitePal.count(BrainsModel.class) == 0) {
            List<BrainsModel> brains = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    App.getContext().getAssets().open("brains.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    int bar = line.indexOf('|');
                    BrainsModel model = new BrainsModel();
                    model.content = line.substring(0, bar);
                    model.answer = line.substring(bar + 1);
                    brains.add(model);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            LitePal.saveAll(brains);
        }
        return LitePal.findAll(BrainsModel.class);
    }
}
