/*
 * Runs a client check against an OmniEdit SOAP service. The endpoint URL comes from the
 * command-line options and falls back to the address the service locator reports. Four proxies are
 * obtained from the locator, each with session maintenance turned on, and through doit each makes
 * one call in the order move, mark, find, select. A null reply from any of them aborts the run
 * with an exception.
 */
package ralvarix.server.src;

import java.net.URL;

import org.apache.axis.utils.Options;

import c408h001.server.src.OmniEdit;
import c408h001.server.src.OmniEditService;
import c408h001.server.src.OmniEditServiceLocator;
import c408h001.server.src.OmniEditSoapBindingStub;

public class OmniMain {
    /**
     * Command codes for doit; TEST has no case there, so passing it returns the default message
     * without a remote call.
     */
    public static final int MOVE = 1;
    public static final int MARK = 2;
    public static final int FIND = 3;
    public static final int SELECT = 4;
    public static final int TEST = 5;

    /**
     * Sends the same fixed user id, action and data with whichever command is chosen and returns
     * the reply; any code other than 1 to 4 yields "no command issued".
     */
    private static String doit(OmniEdit me, int which) throws Exception {
        String action = "U";
        String userID = "id567";
        String data = "come again";
        String result = "";

        switch (which) {
        case MOVE:
            result = me.move(userID, action, data);
            break;
        case MARK:
            result = me.mark(userID, action, data);
            break;
        case FIND:
            result = me.find(userID, action, data);
            break;
        case SELECT:
            result = me.select(userID, action, data);
            break;
        default:
            result = "no command issued";
            break;
        }

        System.err.println(">> Result: " + result + "\n");

        return result;
    }

    public static void main(String[] args) throws Exception {
        // Options parses the arguments; setting the default URL first lets getURL fall back to the
        // locator's address.
        Options optionsC = new Options(args);
        OmniEditService sv = new OmniEditServiceLocator();
        optionsC.setDefaultURL(sv.getOmniEditAddress());
        // An option value that is not a well-formed URL throws MalformedURLException out of main.
        URL url = new URL(optionsC.getURL());

        OmniEdit omni1 = null;
        if (url == null)
            omni1 = sv.getOmniEdit();
        else
            omni1 = sv.getOmniEdit(url);
        ((OmniEditSoapBindingStub) omni1).setMaintainSession(true);
        String ret1 = doit(omni1, MOVE);
        // Only null fails the check, so an empty or any other string passes; when it does fail,
        // the message ends in "got null".
        if (ret1 == null) {
            throw new Exception("Session test expected non-null response, got " + ret1);
        }

        OmniEdit omni2 = null;
        if (url == null)
            omni2 = sv.getOmniEdit();
        else
            omni2 = sv.getOmniEdit(url);
        ((OmniEditSoapBindingStub) omni2).setMaintainSession(true);
        String ret2 = doit(omni2, MARK);
        if (ret2 == null) {
            throw new Exception("Session test expected non-null response, got " + ret2);
        }

        OmniEdit omni3 = null;
        if (url == null)
            omni3 = sv.getOmniEdit();
        else
            omni3 = sv.getOmniEdit(url);
        ((OmniEditSoapBindingStub) omni3).setMaintainSession(true);
        String ret3 = doit(omni3, FIND);
        if (ret3 == null) {
            throw new Exception("Session test expected non-null response, got " + ret3);
        }

        OmniEdit omni4 = null;
        if (url == null)
            omni4 = sv.getOmniEdit();
        else
            omni4 = sv.getOmniEdit(url);
        ((OmniEditSoapBindingStub) omni4).setMaintainSession(true);
        String ret4 = doit(omni4, SELECT);
        if (ret4 == null) {
            throw new Exception("Session test expected non-null response, got " + ret4);
        }
    }

}
