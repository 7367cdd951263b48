/*
 * Maps the build's channel string resource to a numeric channel id through a fixed name-to-number
 * table. The lookup happens on each call, so it needs App's context to be available.
 */
package cat.park.pten.entity;

import com.velvirix.park.R;

import java.util.HashMap;

import jaldanix.com.uxnmbrwvo.App;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ChannelIdConfig {

    /**
     * The constructor is private and every member is static, so this instance carries no state.
     */
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Returns the mapped number, for example 9 when the channel resource is "vivo". Any name not
     * in the table gives null, so unboxing the result to int would throw.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
