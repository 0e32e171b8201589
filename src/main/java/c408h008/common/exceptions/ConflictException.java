package c408h008.common.exceptions;

/**
 * The command does not agree with the server's text, or a guard forbids it.
 */
public class ConflictException extends OEException {
}
