/*
 * Declares how a client obtains the editor endpoint: its default address, and a proxy for that
 * address or for a given URL.
 */
package c408h006.oeservice;

/**
 * Interface OmniEditorService
 */
public interface OmniEditorService extends javax.xml.rpc.Service {

    public java.lang.String getOmniEditor006Address();

    public c408h006.oeservice.OmniEditor getOmniEditor006() throws javax.xml.rpc.ServiceException;

    public c408h006.oeservice.OmniEditor getOmniEditor006(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
