/*
 * Declares the three remote calls a client makes: connect to a file for a user ID, disconnect, and
 * send an editing command.
 */
package c408h006.oeservice;

/**
 * Interface OmniEditor
 */
public interface OmniEditor extends java.rmi.Remote {
    public int makeConnection(java.lang.String in0) throws java.rmi.RemoteException;
    public java.lang.String disConnect(int in0, java.lang.String in1) throws java.rmi.RemoteException;
    public java.lang.String sendOmniCommand(int in0, java.lang.String in1, java.lang.String in2, int in3, java.lang.String in4) throws java.rmi.RemoteException;
}
