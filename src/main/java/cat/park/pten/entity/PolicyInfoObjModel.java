/*
 * Holds the body of a policy-info reply: an int id plus seven strings for the policy id and
 * content, channel id, name and type, page address and creation date. Every string field starts as
 * "", and each setter rejects null, so getters return null only if a field is written without its
 * setter. toString reports just pageUrl, so logs do not include the policy content.
 */
package cat.park.pten.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoObjModel {

    private int id;
    /**
     * The empty-string defaults let callers test with isEmpty without a null check, as long as
     * values come through the setters.
     */
    private String privUid = "";
    private String privContent = "";
    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    private String pageUrl = "";
    private String createDate = "";

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setPrivUid(String privUid) {
        // Throws on a null argument before assignment. The same guard is repeated in every string
        // setter below.
        Intrinsics.checkNotNullParameter(privUid, "<set-?>");
        this.privUid = privUid;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final void setPrivContent(String privContent) {
        Intrinsics.checkNotNullParameter(privContent, "<set-?>");
        this.privContent = privContent;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final void setChannelId(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "<set-?>");
        this.channelId = channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "<set-?>");
        this.channelName = channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final void setChannelType(String channelType) {
        Intrinsics.checkNotNullParameter(channelType, "<set-?>");

        this.channelType = channelType;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final void setPageUrl(String pageUrl) {
        Intrinsics.checkNotNullParameter(pageUrl, "<set-?>");
        this.pageUrl = pageUrl;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final void setCreateDate(String createDate) {
        Intrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    @Override
    public String toString() {
        // Prints only pageUrl. The other fields, including privContent, are left out of log
        // output.
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
