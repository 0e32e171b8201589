/*
 * Runs a client against the OmniEdit service and sends one upload to each of the MOVE, MARK, FIND
 * and SELECT channels. The endpoint comes from command-line options, with the locator's fixed
 * address as the default. Each channel call gets its own new stub with session maintenance turned
 * on. doit sends the same user ID, action and content every time and prints the reply to standard
 * error. A null reply aborts the run with an exception.
 */
package c408h001.server.src;

import java.net.URL;

import org.apache.axis.utils.Options;

/**
 * JAX-RPC PP1
 * JUST RUN THIS FILE TO TEST THE INTERACTION BETWEEN THE CLIENT AND SERVER
 */

public class OmniMain
{
    //THIS IS A CLIENT PROCESS
    
    //SHOWS THE CONNECTION ESTABLISHED BY THE CLIENT AND THE SERVER CONTAINING
    //THE THREADS THAT SERVICE THE REQUEST
    
    public static final int MOVE = 1;
    public static final int MARK = 2;
    public static final int FIND = 3;
    public static final int SELECT = 4;
    public static final int TEST = 5;

    private static String doit(OmniEdit omniEdit, int cmd) throws Exception
    {
        String userID = "id567";
        // The server implementation treats "U" as an upload, so every call here stores this fixed
        // text under one user ID.
        String action = "U";
        String content = "come again";
        String result = "";
        switch (cmd) {
            case MOVE:
                result = omniEdit.move(userID, action, content);
                break;
            case FIND:
                result = omniEdit.find(userID, action, content);
                break;
            case MARK:
                result = omniEdit.mark(userID, action, content);
                break;
            case SELECT:
                result = omniEdit.select(userID, action, content);
                break;
            default:
                // Any other code, including TEST, sends no request and returns only this text.
                result = "no command issued";
        }
        System.err.println(">> Result: " + result + "\n");
        return result;
    }

    public static void main(String[] args)
        throws Exception
    {
        Options opts = new Options(args);

        OmniEditService service = new OmniEditServiceLocator();

        // Options falls back to this address when no URL is given on the command line.
        opts.setDefaultURL(service.getOmniEditAddress());

        // Test accessing a port via a URL.
        URL u = new URL(opts.getURL());
        {

            // The cast to OmniEditSoapBindingStub below depends on the locator returning that
            // class, which both getOmniEdit overloads do.
            OmniEdit serial = (u == null)
                ? (OmniEdit) service.getOmniEdit()
                : (OmniEdit) service.getOmniEdit (u);

            // Test on session layer
            ((OmniEditSoapBindingStub)serial).setMaintainSession(true);
            // On a server that has not yet seen id567, the shown implementation registers the user
            // during this first call, so the reply starts with "id567 was created and " followed
            // by the MOVE success or failure message.
            String res = doit(serial, MOVE);
            if (res == null) {
                throw new Exception("Session test expected non-null response, got " +  res);
            }
        }
        {
            OmniEdit serial = (u == null)
                ? (OmniEdit) service.getOmniEdit()
                : (OmniEdit) service.getOmniEdit (u);

            // Test on session layer
            ((OmniEditSoapBindingStub)serial).setMaintainSession(true);
            // Against the same server the user already exists, so a MARK upload reply holds only
            // the channel's success or failure message.
            String res = doit(serial, MARK);
            if (res == null) {
                throw new Exception("Session test expected non-null response, got " +  res);
            }
        }
        {
            OmniEdit serial = (u == null)
                ? (OmniEdit) service.getOmniEdit()
                : (OmniEdit) service.getOmniEdit (u);

            // Test on session layer
            ((OmniEditSoapBindingStub)serial).setMaintainSession(true);
            String res = doit(serial, FIND);
            if (res == null) {
                throw new Exception("Session test expected non-null response, got " +  res);
            }
        }
        {
            OmniEdit serial = (u == null)
                ? (OmniEdit) service.getOmniEdit()
                : (OmniEdit) service.getOmniEdit (u);

            // Test on session layer
            ((OmniEditSoapBindingStub)serial).setMaintainSession(true);
            String res = doit(serial, SELECT);
            if (res == null) {
                throw new Exception("Session test expected non-null response, got " +  res);
            }
        }

    } //end main
}
