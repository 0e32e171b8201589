package c408h008.common.exceptions;

/**
 * The mark name is held by another client.
 */
public class NameInUseException extends OEException {
}
