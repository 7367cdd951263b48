/*
 * Holds a policy reply as public fields: code, message and a nested object carrying only the
 * policy content text.
 */
package cat.park.pten.entity;

public class PolicyModel {

    public final static int SUCCESSCODE = 200;
    public final static int USEREXISTCODE = 1;
    public final static int ERRORCODE = 0;

    public int code;
    public String msg;
    public Obj obj;


    public static class Obj {
        public String privContent;
    }
}
