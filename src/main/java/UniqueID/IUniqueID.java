/*
 * Declares one operation, getUID, which returns an identifier as a string.
 */
package UniqueID;

public interface IUniqueID {
    public String getUID();
}
