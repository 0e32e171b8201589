/*
 * Server-side implementation of the remote editor interface that forwards each call unchanged to a
 * single OmniWSImpl, so all calls reaching the same instance of this class share its files,
 * buffers and sessions. The methods add only the RemoteException clause the remote interface
 * declares and throw nothing of their own.
 */
package wst14;

import java.rmi.RemoteException;
import java.util.Vector;

public class OmniWSSoapBindingImpl implements wst14.ws.OmniWS {
    /**
     * The in-memory editor whose state lives as long as this instance, so how long uploaded files
     * and sessions last depends on how the hosting container keeps this object.
     */
    OmniWSImpl oe = new OmniWSImpl();

    public void uploadFile(Vector file, String fileName)  throws RemoteException  {
        oe.uploadFile(file, fileName);
    }

    public Vector downloadFile(String fileName)  throws RemoteException  {
        return oe.downloadFile(fileName);
    }

    public void markFileLines(int startLine, int endLine, String user)  throws RemoteException  {
        oe.markFileLines(startLine, endLine, user);
    }

    public Vector getAllSessions()  throws RemoteException  {
        return oe.getAllSessions();
    }

    public Vector getFileSessions(String fileName)  throws RemoteException  {
        return oe.getFileSessions(fileName);
    }

    public void synchronize(String user)  throws RemoteException {
        oe.synchronize(user);
    }

    public Vector getLatestFileBuffer(String fileName)  throws RemoteException {
        return oe.getLatestFileBuffer(fileName);
    }

    public void updateFileBuffer(int startLine, int endLine, String userName)  throws RemoteException {
        oe.updateFileBuffer(startLine, endLine, userName);
    }

    /**
     * Line ranges include both ends and act on the buffer of the file bound to the user's session.
     */
    public void editFileContents(Vector newFile, int startLine, int endLine, String user)  throws RemoteException {
        oe.editFileContents(newFile, startLine, endLine, user);
    }

    public void deleteFileContents(int startLine, int endLine, String user)  throws RemoteException {
        oe.deleteFileContents(startLine, endLine, user);
    }

    public void insertFileContents(Vector fileSection, int line, int column, String user)  throws RemoteException {
        // Splits the target line at column around the inserted section, as
        // OmniWSImpl.insertFileContents does.
        oe.insertFileContents(fileSection, line, column, user);
    }

    public Object getLineAt(int lineNum, String fileName)  throws RemoteException {
        return oe.getLineAt(lineNum, fileName);
    }
}
