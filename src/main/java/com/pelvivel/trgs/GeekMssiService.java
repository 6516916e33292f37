/*
 * Declares a BaseService subclass that adds no members of its own.
 */
package com.pelvivel.trgs;

public class GeekMssiService extends BaseService {
}
