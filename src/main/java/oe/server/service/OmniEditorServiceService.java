/*
 * Declares how a client obtains an OmniEditorService port, either at a built-in default address or
 * at a URL it supplies.
 */
package oe.server.service;

public interface OmniEditorServiceService extends javax.xml.rpc.Service {
    public java.lang.String getOmniEditor08Address();

    public oe.server.service.OmniEditorService getOmniEditor08() throws javax.xml.rpc.ServiceException;

    public oe.server.service.OmniEditorService getOmniEditor08(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
