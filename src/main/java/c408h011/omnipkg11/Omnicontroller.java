/*
 * Declares five remote operations, each able to throw RemoteException, that the SOAP binding stub
 * and the implementation class share; download is overloaded with and without a UID.
 */
package c408h011.omnipkg11;

public interface Omnicontroller extends java.rmi.Remote {
    public boolean find(String UID, String target) throws java.rmi.RemoteException;
    public boolean upload(String current_context, int cursorpos_x, String UID) throws java.rmi.RemoteException;
    public java.lang.Object[] download() throws java.rmi.RemoteException;
    public java.lang.String download(java.lang.String UID) throws java.rmi.RemoteException;
    public java.lang.String testfunction(java.lang.String input) throws java.rmi.RemoteException;
}
