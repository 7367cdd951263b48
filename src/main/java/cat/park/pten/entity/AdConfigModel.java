/*
 * Holds an ad configuration reply: a status code with message, two int flags and a
 * string-to-string map, each read and written through plain getters and setters. No field has a
 * default beyond Java's zero or null, so a missing obj stays null.
 */
package cat.park.pten.entity;

import java.util.Map;

public class AdConfigModel {

    /**
     * Reference values for the code field. No code in this class compares against them.
     */
    public final static int SUCCESSCODE = 200;
    public final static int USEREXISTCODE = 1;
    public final static int ERRORCODE = 0;

    private int code;
    private String msg;
    private int vacation;
    private int closeAd;
    private Map<String, String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
