/*
 * Maps each OmniWS method to one SOAP invocation in the urn:wst14 namespace, building a fresh Call
 * for each operation from the endpoint and service that the constructor stored. Arguments are sent
 * by position in the method's parameter order, with each int boxed to an Integer. Methods declared
 * void ignore whatever invoke returns, methods returning Vector convert the reply with
 * JavaUtils.convert, and getLineAt hands back the reply as it arrives.
 */
package wst14.ws;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.utils.JavaUtils;

/**
 * Client stub for the wst14 service: each operation is one call through the Stub's Call.
 */
public class Wst14SoapBindingStub extends Stub implements OmniWS {

    public Wst14SoapBindingStub(URL endpointURL, Service service) throws AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * A ServiceException raised while making the Call is rethrown as an AxisFault, a
     * RemoteException, with the original kept as its cause.
     */
    private Call createCall(String operation) throws RemoteException {
        try {
            Call _call = super._createCall();
            _call.setMaintainSession(super.maintainSession);
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            // For example, uploadFile is named {urn:wst14}uploadFile.
            _call.setOperationName(new QName("urn:wst14", operation));
            return _call;
        }
        catch (ServiceException _t) {
            throw new AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * The Vector is sent first and the file name second; any reply is discarded, but a fault still
     * comes back from invoke as a RemoteException.
     */
    public void uploadFile(Vector file, String fileName) throws RemoteException {
        createCall("uploadFile").invoke(new Object[] {file, fileName});
    }

    /**
     * JavaUtils.convert turns the deserialized reply, which may arrive as an array or another
     * collection, into a Vector before the cast.
     */
    public Vector downloadFile(String fileName) throws RemoteException {
        return (Vector) JavaUtils.convert(createCall("downloadFile").invoke(new Object[] {fileName}), Vector.class);
    }

    /**
     * startLine and endLine are boxed and sent in that order ahead of user, and the client makes
     * no range check on them.
     */
    public void markFileLines(int startLine, int endLine, String user) throws RemoteException {
        createCall("markFileLines").invoke(new Object[] {new Integer(startLine), new Integer(endLine), user});
    }

    /**
     * Takes no arguments, so an empty array is sent.
     */
    public Vector getAllSessions() throws RemoteException {
        return (Vector) JavaUtils.convert(createCall("getAllSessions").invoke(new Object[0]), Vector.class);
    }

    public Vector getFileSessions(String fileName) throws RemoteException {
        return (Vector) JavaUtils.convert(createCall("getFileSessions").invoke(new Object[] {fileName}), Vector.class);
    }

    /**
     * Sends only the user name, and the reply is discarded.
     */
    public void synchronize(String user) throws RemoteException {
        createCall("synchronize").invoke(new Object[] {user});
    }

    public Vector getLatestFileBuffer(String fileName) throws RemoteException {
        return (Vector) JavaUtils.convert(createCall("getLatestFileBuffer").invoke(new Object[] {fileName}), Vector.class);
    }

    public void updateFileBuffer(int startLine, int endLine, String userName) throws RemoteException {
        createCall("updateFileBuffer").invoke(new Object[] {new Integer(startLine), new Integer(endLine), userName});
    }

    /**
     * Sends four parameters: the new lines, then the boxed start and end lines, then the user.
     */
    public void editFileContents(Vector newFile, int startLine, int endLine, String user) throws RemoteException {
        createCall("editFileContents").invoke(new Object[] {newFile, new Integer(startLine), new Integer(endLine), user});
    }

    public void deleteFileContents(int startLine, int endLine, String user) throws RemoteException {
        createCall("deleteFileContents").invoke(new Object[] {new Integer(startLine), new Integer(endLine), user});
    }

    /**
     * line and column are boxed and sent between the section and the user.
     */
    public void insertFileContents(Vector fileSection, int line, int column, String user) throws RemoteException {
        createCall("insertFileContents").invoke(new Object[] {fileSection, new Integer(line), new Integer(column), user});
    }

    /**
     * The reply is returned without a cast, so its runtime type is whatever the deserializer
     * produced.
     */
    public Object getLineAt(int lineNum, String fileName) throws RemoteException {
        return createCall("getLineAt").invoke(new Object[] {new Integer(lineNum), fileName});
    }
}
