package c408h008.common.exceptions;

/**
 * The client name is already in use.
 */
public class ClientNameInUseException extends OEException {
}
