/*
 * Marker interface for function objects, covariant in result type R, with no members.
 */
package c.a.a

public interface FunctionBase<out R>
