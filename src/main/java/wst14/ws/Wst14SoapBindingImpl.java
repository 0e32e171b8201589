/*
 * Implements the remote editor interface with no behaviour: void operations return at once and the
 * others return null whatever the arguments, and it keeps no state. The class that forwards these
 * operations to the in-memory OmniWSImpl is OmniWSSoapBindingImpl.
 */
package wst14.ws;

import java.rmi.RemoteException;
import java.util.Vector;

public class Wst14SoapBindingImpl implements OmniWS {

    /**
     * Parameters in0, in1 and so on follow the positions of the matching OmniWS method, here the
     * file lines and then the file name.
     */
    public void uploadFile(Vector in0, String in1) throws RemoteException {
    }

    public Vector downloadFile(String in0) throws RemoteException {
        return null;
    }

    public void markFileLines(int in0, int in1, String in2) throws RemoteException {
    }

    public Vector getAllSessions() throws RemoteException {
        return null;
    }

    public Vector getFileSessions(String in0) throws RemoteException {
        return null;
    }

    public void synchronize(String in0) throws RemoteException {
    }

    public Vector getLatestFileBuffer(String in0) throws RemoteException {
        return null;
    }

    public void updateFileBuffer(int in0, int in1, String in2) throws RemoteException {
    }

    public void editFileContents(Vector in0, int in1, int in2, String in3) throws RemoteException {
    }

    public void deleteFileContents(int in0, int in1, String in2) throws RemoteException {
    }

    public void insertFileContents(Vector in0, int in1, int in2, String in3) throws RemoteException {
    }

    /**
     * Returns null for every line number and file name.
     */
    public Object getLineAt(int in0, String in1) throws RemoteException {
        return null;
    }

}
