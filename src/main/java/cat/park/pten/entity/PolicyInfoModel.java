/*
 * Holds a policy-info reply: an int code, a message and a nested PolicyInfoObjModel. The message
 * and nested object start non-null, and their setters reject null.
 */
package cat.park.pten.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoModel {

    private int code;
    /**
     * These defaults mean a fresh instance returns "" and an empty obj instead of null.
     */
    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();


    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        // Intrinsics throws on null before the field changes, so a failed call leaves the old
        // value.
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        Intrinsics.checkNotNullParameter(obj, "<set-?>");
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Includes obj through its own toString, which prints only pageUrl.
        return "PolicyInfoModel(code=" + this.code + ", msg='" +
                this.msg + "', obj=" + this.obj + ')';
    }
}
