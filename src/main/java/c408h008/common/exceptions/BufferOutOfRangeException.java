package c408h008.common.exceptions;

/**
 * The command names a position outside the text.
 */
public class BufferOutOfRangeException extends OEException {
}
