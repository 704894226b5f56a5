/*
 * Final class with no members, so it carries no state or behaviour.
 */
package com.rd.app;

public final class Placeholder {

}
