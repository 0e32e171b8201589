/*
 * JAX-RPC service interface that reports the default wst14 endpoint address and returns proxies
 * for it, either at that address or at a given URL.
 */
package wst14.ws;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface OmniWSService extends Service {
    public String getwst14Address();

    public OmniWS getwst14() throws ServiceException;

    public OmniWS getwst14(URL portAddress) throws ServiceException;
}
