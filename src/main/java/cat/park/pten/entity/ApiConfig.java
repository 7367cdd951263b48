/*
 * Holds the server base address and the relative paths of two endpoints.
 */
package cat.park.pten.entity;

public class ApiConfig {

    public static final String baseUrl = "http://203.0.113.10/m/";

    /**
     * These paths have no leading slash, so they join cleanly onto the base address, which ends in
     * one.
     */
    public static final String getPolicyInfo = "api/getPolicyInfo";

    public static final String queryConfigByKey = "api/queryConfigByKey";
}
