/*
 * JAX-RPC service view of the OmniEditor08 port, which exposes its default address and hands out
 * an OmniEditorService proxy either for that address or for a given URL.
 */
package c408h008.server.service;

public interface OmniEditorServiceService extends javax.xml.rpc.Service {
    public java.lang.String getOmniEditor08Address();

    public c408h008.server.service.OmniEditorService getOmniEditor08() throws javax.xml.rpc.ServiceException;

    public c408h008.server.service.OmniEditorService getOmniEditor08(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
