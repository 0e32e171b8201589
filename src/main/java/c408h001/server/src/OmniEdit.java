/*
 * Remote contract for four editing channels: each call takes a user ID, an action code and
 * content, returns a reply string and may throw RemoteException.
 */
package c408h001.server.src;

public interface OmniEdit extends java.rmi.Remote {
    public String move(java.lang.String userID, java.lang.String action, java.lang.String content) throws java.rmi.RemoteException;
    public String find(java.lang.String userID, java.lang.String action, java.lang.String content) throws java.rmi.RemoteException;
    public String mark(java.lang.String userID, java.lang.String action, java.lang.String content) throws java.rmi.RemoteException;
    public String select(java.lang.String userID, java.lang.String action, java.lang.String content) throws java.rmi.RemoteException;
    
}
