/*
 * Declares no members of its own, so all of its behavior comes from BaseJobService.
 */
package com.pelvivel.trgs;

public class GeekJobService extends BaseJobService  {
}
