package host;

import java.net.ServerSocket;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * Starts SimpleAxisServer once in the test JVM, from the project's
 * server-config.wsdd (named by axis.ServerConfigFile), on a free local port.
 */
public class AxisHost {

	private static int port;

	public static synchronized String url(String service) throws Exception {
		if (port == 0) {
			SimpleAxisServer server = new SimpleAxisServer();
			server.setMyConfig(new FileProvider(System.getProperty("axis.ServerConfigFile")));
			ServerSocket socket = new ServerSocket(0);
			server.setServerSocket(socket);
			server.start(true);
			port = socket.getLocalPort();
		}
		return "http://localhost:" + port + "/axis/services/" + service;
	}

	/** Calls an operation of a deployed service by name, as the project's dynamic clients do. */
	public static Object invoke(String service, String operation, Object[] args) throws Exception {
		Call call = (Call) new Service().createCall();
		call.setTargetEndpointAddress(url(service));
		call.setOperationName(new QName(service, operation));
		return call.invoke(args);
	}
}
