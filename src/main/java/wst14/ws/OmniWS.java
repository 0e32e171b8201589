/*
 * Remote form of the editor operations, mirroring wst14.OmniWS method for method, with each
 * declaring RemoteException as java.rmi.Remote interfaces need. OmniWSSoapBindingImpl and
 * Wst14SoapBindingImpl implement it on the server side, and the locator returns
 * Wst14SoapBindingStub proxies as this type.
 */
package wst14.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface OmniWS extends Remote {
    /**
     * Files and sections travel as Vectors of lines; in OmniWSImpl lines count from 0 and ranges
     * include both ends.
     */
    public void uploadFile(Vector file, String fileName) throws RemoteException;
    public Vector downloadFile(String fileName) throws RemoteException;
    public void markFileLines(int startLine, int endLine, String user) throws RemoteException;
    public Vector getAllSessions() throws RemoteException;
    public Vector getFileSessions(String fileName) throws RemoteException;
    public void synchronize(String user) throws RemoteException;
    
    public Vector getLatestFileBuffer(String fileName) throws RemoteException;
    public void updateFileBuffer(int startLine, int endLine, String userName) throws RemoteException;
    public void editFileContents(Vector newFile, int startLine, int endLine, String user) throws RemoteException;
    public void deleteFileContents(int startLine, int endLine, String user) throws RemoteException;
    public void insertFileContents(Vector fileSection, int line, int column, String user) throws RemoteException;
    public Object getLineAt(int lineNum, String fileName) throws RemoteException;
}
