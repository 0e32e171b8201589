/*
 * JAX-RPC service view that reports the endpoint address and hands out Omnicontroller ports,
 * optionally at a given URL.
 */
package c408h011.omnipkg11;

public interface OmnicontrollerService extends javax.xml.rpc.Service {
    public java.lang.String getOmnipkg11Address();
    public Omnicontroller getOmnipkg11() throws javax.xml.rpc.ServiceException;
    public Omnicontroller getOmnipkg11(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
