/*
 * Maps T to R like a function, but apply may throw any checked Exception.
 */
package com.pelvivel.trgs;

public interface ThrowingFunction<T,R> {

    R apply(T t) throws Exception;
}
