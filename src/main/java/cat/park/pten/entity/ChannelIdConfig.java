package cat.park.pten.entity;

import cat.park.pten.App;

import com.velvirix.park.R;

import h.q;
import h.w.z;

import java.util.HashMap;

/**
 * Maps the build's channel string resource to a numeric channel id.
 */
public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    /**
     * Keys must match the channel resource text exactly, spelling included.
     */
    private static final HashMap<String, Integer> values = z.e(
            q.a("huawei", 8),
            q.a("vivo", 9),
            q.a("xiaomi", 11),
            q.a("oppo", 12),
            q.a("tecent", 13),
            q.a("wandoujia", 14),
            q.a("three", 15),
            q.a("baidu", 16),
            q.a("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    public static final Integer getValue() {
        // Returns null for any channel not listed, so callers must handle null.
        return values.get(App.a().getString(R.string.channel));
    }
}
