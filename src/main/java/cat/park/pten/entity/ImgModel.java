/*
 * Builds wallpaper lists by cycling through six bundled pictures. Every list comes from
 * list(first, count). The four static lists are built once when the class loads and are shared by
 * every caller. Each getter builds a new list on every call.
 */
package cat.park.pten.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One wallpaper. The lists are sets of the pictures bundled under assets/cat/.
 */
public class ImgModel {

    public String gifUrl;

    public static List<ImgModel> dongtaiData2 = list(0, 8);
    public static List<ImgModel> dongtaiData3 = list(1, 8);
    public static List<ImgModel> dongtaiData4 = list(2, 8);
    public static List<ImgModel> dongtaiData5 = list(3, 8);

    public ImgModel(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public static List<ImgModel> getDt() {
        return list(0, 12);
    }

    public static List<ImgModel> getDt1() {
        return list(1, 9);
    }

    public static List<ImgModel> getDt2() {
        return list(2, 9);
    }

    public static List<ImgModel> getDt3() {
        return list(3, 9);
    }

    public static List<ImgModel> getDt4() {
        return list(4, 9);
    }

    public static List<ImgModel> getTab1Data() {
        return list(5, 12);
    }

    public static List<ImgModel> getTab1Data1() {
        return list(0, 6);
    }

    public static List<ImgModel> getTab1Data2() {
        return list(1, 6);
    }

    public static List<ImgModel> getTab1Data3() {
        return list(2, 6);
    }

    public static List<ImgModel> getTab1Data4() {
        return list(3, 6);
    }

    /** count entries cycling through the six pictures from picture first. */
    private static List<ImgModel> list(int first, int count) {
        List<ImgModel> data = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The picture index wraps at six. For example, list(5, 12) yields pictures 5, 0, 1, 2,
            // 3, 4, 5, 0, 1, 2, 3, 4, and a count of zero gives an empty list.
            data.add(new ImgModel("file:///android_asset/cat/" + (first + i) % 6 + ".png"));
        }
        return data;
    }
}
