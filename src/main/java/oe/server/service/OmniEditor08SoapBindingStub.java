package oe.server.service;

/**
 * Client stub for the OmniEditor08 service through oe's port interface: c408h008's stub does the calls.
 */
public class OmniEditor08SoapBindingStub extends c408h008.server.service.OmniEditor08SoapBindingStub implements oe.server.service.OmniEditorService {

    public OmniEditor08SoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super(endpointURL, service);
    }
}
