package c408h003.omnieditor;

/**
 * Action.java
 * An action done on a File; its toString is the change string handed to the other users.
 */
public abstract class Action{
}
