/*
 * Holds one client–server message as an Axis-serializable bean: a channel ID, a client ID, a
 * command-type string and nine optional command objects, each reached through a plain getter and
 * setter. A static block records, once per class load, how each Java field maps to an XML element.
 * getTypeDesc, getSerializer and getDeserializer hand that same metadata to Axis, so the shape on
 * the wire is whatever the static block declares. equals and hashCode compare and hash all twelve
 * fields, and each uses per-instance marker fields to cut off re-entrant calls on the same object.
 */
package c408h008.common.message;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;

/**
 * Container for messages sent between the client and server.
 */
public class OEMessage implements java.io.Serializable {
    private java.lang.String channelID;

    private java.lang.String clientID;

    /**
     * Free-form text that nothing here checks against which command fields are actually set, so
     * keeping the two consistent falls to the caller.
     */
    private java.lang.String commandType;

    /**
     * The nine command fields are independent of one another, and setting one does not clear the
     * others. Each one becomes its own XML element, named after the field.
     */
    private c408h008.common.command.OECommandDelete deleteCommand;

    private c408h008.common.command.OECommandGuard guardCommand;

    private c408h008.common.command.OECommandInsert insertCommand;

    private c408h008.common.command.OECommandMark markCommand;

    private c408h008.common.command.OECommandMove moveCommand;

    private c408h008.common.command.OECommandRemoveGuard removeGuardCommand;

    private c408h008.common.command.OECommandRemoveMark removeMarkCommand;

    private c408h008.common.command.OECommandRemoveSelect removeSelectCommand;

    private c408h008.common.command.OECommandSelect selectCommand;

    /**
     * Holds the object currently being compared while equals runs, and null otherwise. A nested
     * equals call that reaches back to this object can then answer at once instead of recursing
     * without end.
     */
    private java.lang.Object __equalsCalc = null;

    /**
     * True only while hashCode is summing fields, so a re-entrant call returns early instead of
     * looping through a cycle.
     */
    private boolean __hashCodeCalc = false;

    /**
     * A single static instance is shared by every OEMessage. It is filled in by the static block
     * below and read by the type-desc, serializer and deserializer accessors.
     */
    private static org.apache.axis.description.TypeDesc typeDesc =
            new org.apache.axis.description.TypeDesc(OEMessage.class);

    // Axis type metadata for each field
    static {
        // This qualified name is the XML type that Axis writes for and expects from this bean.
        // Changing it breaks agreement with the other side unless both sides change it.
        typeDesc.setXmlType(new QName("urn:message.common.c408h008", "OEMessage"));
        // Each ElementDesc ties a Java field name to an unqualified element name (empty namespace)
        // and a schema type. The field name must match a bean property, because the bean
        // serializer reaches values through the getters and setters.
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("channelID");
        elemField.setXmlName(new QName("", "channelID"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("clientID");
        elemField.setXmlName(new QName("", "clientID"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("commandType");
        elemField.setXmlName(new QName("", "commandType"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("deleteCommand");
        elemField.setXmlName(new QName("", "deleteCommand"));
        // The command elements are typed in the command namespace rather than XML Schema, so each
        // needs its own type mapping registered with Axis to be written or read.
        elemField.setXmlType(new QName("urn:command.common.c408h008", "OECommandDelete"));
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("guardCommand");
        elemField.setXmlName(new QName("", "guardCommand"));
        elemField.setXmlType(new QName("urn:command.common.c408h008", "OECommandGuard"));
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("insertCommand");
        elemField.setXmlName(new QName("", "insertCommand"));
        elemField.setXmlType(new QName("urn:command.common.c408h008", "OECommandInsert"));
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("markCommand");
        elemField.setXmlName(new QName("", "markCommand"));
        elemField.setXmlType(new QName("urn:command.common.c408h008", "OECommandMark"));
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("moveCommand");
        elemField.setXmlName(new QName("", "moveCommand"));
        elemField.setXmlType(new QName("urn:command.common.c408h008", "OECommandMove"));
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("removeGuardCommand");
        elemField.setXmlName(new QName("", "removeGuardCommand"));
        elemField.setXmlType(new QName("urn:command.common.c408h008", "OECommandRemoveGuard"));
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("removeMarkCommand");
        elemField.setXmlName(new QName("", "removeMarkCommand"));
        elemField.setXmlType(new QName("urn:command.common.c408h008", "OECommandRemoveMark"));
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("removeSelectCommand");
        elemField.setXmlName(new QName("", "removeSelectCommand"));
        elemField.setXmlType(new QName("urn:command.common.c408h008", "OECommandRemoveSelect"));
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("selectCommand");
        elemField.setXmlName(new QName("", "selectCommand"));
        elemField.setXmlType(new QName("urn:command.common.c408h008", "OECommandSelect"));
        typeDesc.addFieldDesc(elemField);
        // a message carries one command: the fields it leaves unset go out as nil
        org.apache.axis.description.FieldDesc[] fields = typeDesc.getFields();
        // This runs after all twelve descriptors have been added, so it covers every field. A
        // field added after this loop would not be nillable.
        for (int i = 0; i < fields.length; i++) {
            ((ElementDesc) fields[i]).setNillable(true);
        }
    }

    /**
     * Get the channelID value for this OEMessage.
     *
     * @return channelID
     */
    public java.lang.String getChannelID() {
        return channelID;
    }


    /**
     * Set the channelID value for this OEMessage.
     *
     * @param channelID
     */
    public void setChannelID(java.lang.String channelID) {
        // No check is made on the value. Null is stored as is and later serializes as a nil
        // element, because every element is marked nillable.
        this.channelID = channelID;
    }


    /**
     * Get the clientID value for this OEMessage.
     *
     * @return clientID
     */
    public java.lang.String getClientID() {
        return clientID;
    }


    /**
     * Set the clientID value for this OEMessage.
     *
     * @param clientID
     */
    public void setClientID(java.lang.String clientID) {
        this.clientID = clientID;
    }


    /**
     * Gets the commandType value for this OEMessage.
     *
     * @return commandType
     */
    public java.lang.String getCommandType() {
        return commandType;
    }


    /**
     * Sets the commandType value for this OEMessage.
     *
     * @param commandType
     */
    public void setCommandType(java.lang.String commandType) {
        // Whatever string is stored here takes part in equals and hashCode, so two messages that
        // differ only in commandType are unequal.
        this.commandType = commandType;
    }


    /**
     * Gets the deleteCommand value for this OEMessage.
     *
     * @return deleteCommand
     */
    public c408h008.common.command.OECommandDelete getDeleteCommand() {
        return deleteCommand;
    }


    /**
     * Sets the deleteCommand value for this OEMessage.
     *
     * @param deleteCommand
     */
    public void setDeleteCommand(
            c408h008.common.command.OECommandDelete deleteCommand) {
        // Only this field is replaced. The commandType string and any other command already set
        // are left unchanged.
        this.deleteCommand = deleteCommand;
    }


    /**
     * Gets the guardCommand value for this OEMessage.
     *
     * @return guardCommand
     */
    public c408h008.common.command.OECommandGuard getGuardCommand() {
        return guardCommand;
    }


    /**
     * Sets the guardCommand value for this OEMessage.
     *
     * @param guardCommand
     */
    public void setGuardCommand(
            c408h008.common.command.OECommandGuard guardCommand) {
        this.guardCommand = guardCommand;
    }


    /**
     * Gets the insertCommand value for this OEMessage.
     *
     * @return insertCommand
     */
    public c408h008.common.command.OECommandInsert getInsertCommand() {
        return insertCommand;
    }


    /**
     * Sets the insertCommand value for this OEMessage.
     *
     * @param insertCommand
     */
    public void setInsertCommand(
            c408h008.common.command.OECommandInsert insertCommand) {
        this.insertCommand = insertCommand;
    }


    /**
     * Gets the markCommand value for this OEMessage.
     *
     * @return markCommand
     */
    public c408h008.common.command.OECommandMark getMarkCommand() {
        return markCommand;
    }


    /**
     * Sets the markCommand value for this OEMessage.
     *
     * @param markCommand
     */
    public void setMarkCommand(
            c408h008.common.command.OECommandMark markCommand) {
        this.markCommand = markCommand;
    }


    /**
     * Gets the moveCommand value for this OEMessage.
     *
     * @return moveCommand
     */
    public c408h008.common.command.OECommandMove getMoveCommand() {
        return moveCommand;
    }


    /**
     * Sets the moveCommand value for this OEMessage.
     *
     * @param moveCommand
     */
    public void setMoveCommand(
            c408h008.common.command.OECommandMove moveCommand) {
        // Setting a move command leaves the other eight command fields as they were, so a reused
        // message can carry several commands at once.
        this.moveCommand = moveCommand;
    }


    /**
     * Gets the removeGuardCommand value for this OEMessage.
     *
     * @return removeGuardCommand
     */
    public c408h008.common.command.OECommandRemoveGuard getRemoveGuardCommand() {
        return removeGuardCommand;
    }


    /**
     * Sets the removeGuardCommand value for this OEMessage.
     *
     * @param removeGuardCommand
     */
    public void setRemoveGuardCommand(
            c408h008.common.command.OECommandRemoveGuard removeGuardCommand) {
        this.removeGuardCommand = removeGuardCommand;
    }


    /**
     * Gets the removeMarkCommand value for this OEMessage.
     *
     * @return removeMarkCommand
     */
    public c408h008.common.command.OECommandRemoveMark getRemoveMarkCommand() {
        return removeMarkCommand;
    }


    /**
     * Sets the removeMarkCommand value for this OEMessage.
     *
     * @param removeMarkCommand
     */
    public void setRemoveMarkCommand(
            c408h008.common.command.OECommandRemoveMark removeMarkCommand) {
        this.removeMarkCommand = removeMarkCommand;
    }


    /**
     * Gets the removeSelectCommand value for this OEMessage.
     *
     * @return removeSelectCommand
     */
    public c408h008.common.command.OECommandRemoveSelect getRemoveSelectCommand() {
        return removeSelectCommand;
    }


    /**
     * Sets the removeSelectCommand value for this OEMessage.
     *
     * @param removeSelectCommand
     */
    public void setRemoveSelectCommand(
            c408h008.common.command.OECommandRemoveSelect removeSelectCommand) {
        this.removeSelectCommand = removeSelectCommand;
    }


    /**
     * Gets the selectCommand value for this OEMessage.
     *
     * @return selectCommand
     */
    public c408h008.common.command.OECommandSelect getSelectCommand() {
        return selectCommand;
    }


    /**
     * Sets the selectCommand value for this OEMessage.
     *
     * @param selectCommand
     */
    public void setSelectCommand(
            c408h008.common.command.OECommandSelect selectCommand) {
        // After this call, equals and hashCode reflect the new command at once, since neither
        // caches any result.
        this.selectCommand = selectCommand;
    }

    /**
     * Synchronized on this instance, because the re-entry marker is shared per object. A second
     * thread comparing the same message at the same time would otherwise see a foreign marker and
     * get a false answer.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof OEMessage)) return false;
        OEMessage other = (OEMessage) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A non-null marker means this call is nested inside an ongoing comparison. It then
        // returns true only if asked about the same object again, which breaks cycles between
        // objects that refer to each other.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The marker must be set before any field is compared, so that recursion from a nested
        // command's equals is caught by the check above.
        __equalsCalc = obj;
        boolean _equals;
        // Each clause treats two nulls as equal and a null against a non-null as unequal, in
        // either order. Otherwise it defers to the field's own equals. The && chain stops at the
        // first field that differs, in declaration order. For example, channelID "a" versus "a"
        // passes, while null versus "a" fails and skips every later field.
        _equals = true &&
                ((this.channelID == null && other.getChannelID() == null) ||
                        (this.channelID != null &&
                                this.channelID.equals(other.getChannelID()))) &&
                ((this.clientID == null && other.getClientID() == null) ||
                        (this.clientID != null &&
                                this.clientID.equals(other.getClientID()))) &&
                ((this.commandType == null && other.getCommandType() == null) ||
                        (this.commandType != null &&
                                this.commandType.equals(other.getCommandType()))) &&
                ((this.deleteCommand == null && other.getDeleteCommand() == null) ||
                        (this.deleteCommand != null &&
                                this.deleteCommand.equals(other.getDeleteCommand()))) &&
                ((this.guardCommand == null && other.getGuardCommand() == null) ||
                        (this.guardCommand != null &&
                                this.guardCommand.equals(other.getGuardCommand()))) &&
                ((this.insertCommand == null && other.getInsertCommand() == null) ||
                        (this.insertCommand != null &&
                                this.insertCommand.equals(other.getInsertCommand()))) &&
                ((this.markCommand == null && other.getMarkCommand() == null) ||
                        (this.markCommand != null &&
                                this.markCommand.equals(other.getMarkCommand()))) &&
                ((this.moveCommand == null && other.getMoveCommand() == null) ||
                        (this.moveCommand != null &&
                                this.moveCommand.equals(other.getMoveCommand()))) &&
                ((this.removeGuardCommand == null && other.getRemoveGuardCommand() == null) ||
                        (this.removeGuardCommand != null &&
                                this.removeGuardCommand.equals(other.getRemoveGuardCommand()))) &&
                ((this.removeMarkCommand == null && other.getRemoveMarkCommand() == null) ||
                        (this.removeMarkCommand != null &&
                                this.removeMarkCommand.equals(other.getRemoveMarkCommand()))) &&
                ((this.removeSelectCommand == null && other.getRemoveSelectCommand() == null) ||
                        (this.removeSelectCommand != null &&
                                this.removeSelectCommand.equals(other.getRemoveSelectCommand()))) &&
                ((this.selectCommand == null && other.getSelectCommand() == null) ||
                        (this.selectCommand != null &&
                                this.selectCommand.equals(other.getSelectCommand())));
        // Clearing the marker returns the object to its idle state, so the next top-level
        // comparison is not mistaken for a nested one.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Synchronized for the same reason as equals: the in-progress flag belongs to the instance,
     * and concurrent callers must not see each other's flag.
     */
    public synchronized int hashCode() {
        // A nested call reached through a reference cycle adds zero, which keeps the outer sum
        // finite.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash starts at 1 and adds the hash of every non-null field, so the order of the
        // additions does not matter and int overflow simply wraps. For example, channelID "a" (97)
        // and clientID "b" (98), with all other fields null, gives 1 + 97 + 98 = 196. Messages
        // that equals treats as equal sum the same field hashes and so hash alike.
        int _hashCode = 1;
        if (getChannelID() != null) {
            _hashCode += getChannelID().hashCode();
        }
        if (getClientID() != null) {
            _hashCode += getClientID().hashCode();
        }
        if (getCommandType() != null) {
            _hashCode += getCommandType().hashCode();
        }
        if (getDeleteCommand() != null) {
            _hashCode += getDeleteCommand().hashCode();
        }
        if (getGuardCommand() != null) {
            _hashCode += getGuardCommand().hashCode();
        }
        if (getInsertCommand() != null) {
            _hashCode += getInsertCommand().hashCode();
        }
        if (getMarkCommand() != null) {
            _hashCode += getMarkCommand().hashCode();
        }
        if (getMoveCommand() != null) {
            _hashCode += getMoveCommand().hashCode();
        }
        if (getRemoveGuardCommand() != null) {
            _hashCode += getRemoveGuardCommand().hashCode();
        }
        if (getRemoveMarkCommand() != null) {
            _hashCode += getRemoveMarkCommand().hashCode();
        }
        if (getRemoveSelectCommand() != null) {
            _hashCode += getRemoveSelectCommand().hashCode();
        }
        if (getSelectCommand() != null) {
            _hashCode += getSelectCommand().hashCode();
        }
        // Resetting the flag lets later top-level calls compute a real hash instead of returning
        // 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static descriptor itself, so any change made through it affects how
        // every OEMessage is serialized.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
            java.lang.String mechType,
            Class _javaType,
            javax.xml.namespace.QName _xmlType) {
        // A new BeanSerializer is built on each call from the Java class and XML type that Axis
        // passes in, together with the shared field metadata. That metadata decides the element
        // names and whether they may be nil.
        return
                new org.apache.axis.encoding.ser.BeanSerializer(
                        _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
            java.lang.String mechType,
            Class _javaType,
            javax.xml.namespace.QName _xmlType) {
        // The deserializer matches incoming element names against the descriptors registered in
        // the static block and fills a new bean through its setters. Renaming a field therefore
        // means updating its descriptor too, or the element will no longer map.
        return
                new org.apache.axis.encoding.ser.BeanDeserializer(
                        _javaType, _xmlType, typeDesc);
    }

}
