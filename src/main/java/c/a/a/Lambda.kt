/*
 * Abstract serializable function base that keeps its arity private and delegates toString to
 * Reflection.renderLambdaToString.
 */
package c.a.a

import java.io.Serializable

public abstract class Lambda<out R>(private val arity: Int) : FunctionBase<R>, Serializable {
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
