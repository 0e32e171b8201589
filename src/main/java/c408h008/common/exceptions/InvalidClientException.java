package c408h008.common.exceptions;

/**
 * The client is not connected to the channel.
 */
public class InvalidClientException extends OEException {
}
