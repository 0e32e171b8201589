package c408h008.common.command;

/**
 * Removes the selection.
 */
public class OECommandRemoveSelect implements java.io.Serializable {
}
