/*
 * Server-side implementation of the remote interface in which each operation ignores its
 * arguments: find and upload always return false, and both download overloads and testfunction
 * always return null.
 */
package c408h011.omnipkg11;

public class Omnipkg11SoapBindingImpl implements c408h011.omnipkg11.Omnicontroller{
    public boolean find(java.lang.String UID, java.lang.String target) throws java.rmi.RemoteException {
        return false;
    }

    public boolean upload(java.lang.String current_context, int cursorpos_x, java.lang.String UID) throws java.rmi.RemoteException {
    	return false;
    }

    public java.lang.Object[] download() throws java.rmi.RemoteException {
    	return null;
    }

    public java.lang.String download(java.lang.String UID) throws java.rmi.RemoteException {
    	return null;
    }

    public java.lang.String testfunction(java.lang.String input) throws java.rmi.RemoteException {
    	return null;
    }
    
}
