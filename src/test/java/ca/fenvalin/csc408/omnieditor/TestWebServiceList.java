package ca.fenvalin.csc408.omnieditor;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * JUnit tests of the IWebService's list() method.
 */
public class TestWebServiceList extends WebServiceTestCase
{
        public void testEmpty() throws WebServiceException
        {
                // Shouldn't have any prior channels
                String[] channels = getWebService().list();
                assertNotNull(channels);
                assertEquals(0, channels.length);
        }

        public void testOneChannel() throws WebServiceException
        {
                IWebService service = getWebService();
                
                // Upload something to a channel
                String channelName = "My Channel";
                service.upload(channelName, "");
                
                // Make sure there is only the one channel, of the correct 
                // name.
                String[] channels = service.list();
                assertNotNull(channels);
                assertEquals(1, channels.length);
                assertEquals(channelName, channels[0]);                
        }
        
        public void testMultipleChannels() throws WebServiceException
        {
                IWebService service = getWebService();
                
                // Upload something to multiple channels
                Set channelNames = new TreeSet();
                channelNames.add("My Channel");
                channelNames.add("Another Channel");
                channelNames.add("Yet Another Channel");
                
                Iterator i = channelNames.iterator();
                while (i.hasNext()) {
                        service.upload((String) i.next(), "");
                }
                
                // Make sure exactly the uploaded channels are listed,
                // each of them once.
                String[] channels = service.list();
                assertNotNull(channels);
                assertEquals(channelNames.size(), channels.length);
		for (int j = 0; j < channels.length; j++) {
			assertTrue(channelNames.contains(channels[j]));
			channelNames.remove(channels[j]);
		}
        }
}
