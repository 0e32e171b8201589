package ca.fenvalin.csc408.omnieditor;

/**
 * Thrown when the web service cannot carry out a request
 */
public class WebServiceException extends Exception {

	public WebServiceException(String message) {
		super(message);
	}

	public WebServiceException(Throwable cause) {
		super(cause);
	}
}
