package com.velvirix.park.util;

import com.velvirix.park.model.BrainsModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import jaldanix.com.uxnmbrwvo.App;

import org.litepal.LitePal;

/**
 * The app's data.
 */
public class DataUtils {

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
