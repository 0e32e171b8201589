/*
 * Builds the generated service locator and obtains a wst14 proxy for the locator's default
 * address, without calling any operation.
 */
package wst14;

import wst14.ws.OmniWSService;
import wst14.ws.OmniWSServiceLocator;

public class OmniWSTester {

    public static void main(String[] args) throws Exception{
		OmniWSService omniServiceLocator = new OmniWSServiceLocator();
		wst14.ws.OmniWS omni = omniServiceLocator.getwst14();
    }
}
