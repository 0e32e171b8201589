/*
 * JAX-RPC service view that reports the OmniEdit endpoint address and hands out OmniEdit proxies.
 */
package c408h001.server.src;

public interface OmniEditService extends javax.xml.rpc.Service {
    public String getOmniEditAddress();

    public OmniEdit getOmniEdit() throws javax.xml.rpc.ServiceException;

    public OmniEdit getOmniEdit(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;

}
