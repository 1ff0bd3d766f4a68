/*
 * Empty class with no state or behaviour of its own.
 */
package org.tordarix.useragent.analyzer;

public class UserAgentIngredients {
}
