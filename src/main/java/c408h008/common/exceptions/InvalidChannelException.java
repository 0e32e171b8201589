package c408h008.common.exceptions;

/**
 * The channel does not exist.
 */
public class InvalidChannelException extends OEException {
}
