/*
 * serviceMethod returns its argument unchanged, with no other behavior.
 */
package jtest;

public class MyService
{
    public String serviceMethod(String arg) { return arg; }
}
