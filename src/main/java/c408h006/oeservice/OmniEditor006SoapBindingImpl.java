/*
 * Serves each remote call by handing its arguments unchanged to an editor object.
 */
package c408h006.oeservice;

public class OmniEditor006SoapBindingImpl implements c408h006.oeservice.OmniEditor{
	
	/**
	 * Instances share file and user state, since this editor wraps the single process-wide
	 * connection list.
	 */
	c408h006.OmniEditor oe = new c408h006.OmniEditor();
	
	public int makeConnection(java.lang.String in0) throws java.rmi.RemoteException {
		return oe.makeConnection(in0);
	}

	public java.lang.String disConnect(int in0, java.lang.String in1) throws java.rmi.RemoteException {
		return oe.disConnect(in0, in1);
	}

	public java.lang.String sendOmniCommand(int in0, java.lang.String in1, java.lang.String in2, int in3, java.lang.String in4) throws java.rmi.RemoteException {
		return oe.sendOmniCommand(in0, in1, in2, in3, in4);
	}

}
